/*
 * Server-side dispatcher. The ORB calls _invoke with an operation name, which is looked up to an
 * index and switched on to call the matching abstract operation that a servant subclass
 * implements. The result and any out value are then written to the reply. _this turns the servant
 * into a typed BenchmarkService reference through BenchmarkServiceHelper.narrow.
 */
package DordaRix;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

/**
 * BenchmarkService interface definition
 */
public abstract class BenchmarkServicePOA extends org.omg.PortableServer.Servant
    implements BenchmarkServiceOperations, InvokeHandler
{
  /**
   * Maps operation names to switch cases; a new operation needs both an entry here and a matching
   * case.
   */
  private static java.util.Hashtable<String, Integer> _methods
    = new java.util.Hashtable<String, Integer>();
  static
  {
    _methods.put("getPlatformInfo", 0);
    _methods.put("measure", 1);
    _methods.put("getVersion", 2);
  }

  public OutputStream _invoke(String $method, InputStream in, ResponseHandler $rh)
  {
    OutputStream out = null;
    java.lang.Integer __method = _methods.get($method);
    // Unknown names are rejected before any servant code runs.
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    switch (__method.intValue())
    {

       // getPlatformInfo
       case 0:
       {
         // Starts with a null value; the servant must set info.value, because
         // PlatformInfoHelper.write reads its fields after the call.
         PlatformInfoHolder info = new PlatformInfoHolder();
         boolean $result = getPlatformInfo(info);
         out = $rh.createReply();
         // Boolean result first, then the out struct; the stub reads them back in exactly this
         // order.
         out.write_boolean($result);
         PlatformInfoHelper.write(out, info.value);
         break;
       }


       // measure
       case 1:
       {
         BenchmarkResultHolder result = new BenchmarkResultHolder();
         boolean $result = measure(result);
         out = $rh.createReply();
         out.write_boolean($result);
         BenchmarkResultHelper.write(out, result.value);
         break;
       }


       // getVersion
       case 2:
       {
         String $result = getVersion();
         out = $rh.createReply();
         out.write_string($result);
         break;
       }

       default:
         throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    return out;
  }

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:DordaRix/BenchmarkService:1.0"};

  @Override
  public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
  {
    // Returns a clone, so callers cannot alter the shared id array.
    return __ids.clone();
  }

  public BenchmarkService _this() 
  {
    return BenchmarkServiceHelper.narrow(
    super._this_object());
  }

  public BenchmarkService _this(org.omg.CORBA.ORB orb) 
  {
    return BenchmarkServiceHelper.narrow(
    super._this_object(orb));
  }


}
