package DordaRix;

import java.io.IOException;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * BenchmarkService interface definition
 */
public class _BenchmarkServiceStub extends org.omg.CORBA.portable.ObjectImpl implements BenchmarkService {
    /**
     * Gets information about the platform that the service is running on.
     */
    public boolean getPlatformInfo(PlatformInfoHolder info) {
        InputStream $in = null;
        try {
            // Passing true requests a reply. The operation name must match a key in the servant's
            // method table.
            OutputStream $out = _request("getPlatformInfo", true);
            $in = _invoke($out);
            // The boolean result is read before the struct, matching the order the servant writes
            // them.
            boolean $result = $in.read_boolean();
            info.value = PlatformInfoHelper.read($in);
            return $result;
        } catch (ApplicationException $ex) {
            // The interface declares no user exceptions, so any application exception is reported
            // as MARSHAL carrying its repository id.
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            // The ORB asked for the request to be sent again, so the whole call repeats, and the
            // number of retries is not limited.
            return getPlatformInfo(info);
        } finally {
            // Runs on every exit path, so the reply stream is handed back even when the call
            // fails.
            _releaseReply($in);
        }
    } // getPlatformInfo

    /**
     * Runs a benchmark on the remote platform and returns the results.
     */
    public boolean measure(BenchmarkResultHolder result) {
        InputStream $in = null;
        try {
            OutputStream $out = _request("measure", true);
            $in = _invoke($out);
            boolean $result = $in.read_boolean();
            result.value = BenchmarkResultHelper.read($in);
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            return measure(result);
        } finally {
            _releaseReply($in);
        }
    } // measure

    /**
     * Returns the version of the Benchmark Service.
     */
    public String getVersion() {
        InputStream $in = null;
        try {
            OutputStream $out = _request("getVersion", true);
            $in = _invoke($out);
            String $result = $in.read_string();
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            return getVersion();
        } finally {
            _releaseReply($in);
        }
    } // getVersion

    // Type-specific CORBA::Object operations
    private static String[] __ids = {
        "IDL:DordaRix/BenchmarkService:1.0"
    };

    @Override
    public String[] _ids() {
        return (String[]) __ids.clone();
    }

    /**
     * Java serialization stores the reference as a stringified object reference and rebuilds the
     * delegate from it through ORB.init().
     */
    private void readObject(java.io.ObjectInputStream s) throws IOException {
        String str = s.readUTF();
        org.omg.CORBA.Object obj = ORB.init((String[]) null, (java.util.Properties) null).string_to_object(str);
        org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
        _set_delegate(delegate);
    }

    private void writeObject(java.io.ObjectOutputStream s) throws IOException {
        String str = ORB.init((String[]) null, (java.util.Properties) null).object_to_string(this);
        s.writeUTF(str);
    }
}
