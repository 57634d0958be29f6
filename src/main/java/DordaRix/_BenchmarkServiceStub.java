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
            throw new MARSHAL($ex.getId());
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
            throw new MARSHAL($ex.getId());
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
            return $in.read_string();
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            throw new MARSHAL($ex.getId());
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
        return __ids.clone();
    }

    /**
     * Holds the one ORB that rebuilds the delegate of every deserialized stub; it is made on first
     * use and kept, as the delegates it rebuilds go on using it.
     */
    private static class DeserializationOrb {
        static final ORB orb = ORB.init((String[]) null, null);
    }

    /**
     * Java serialization stores the reference as an object reference stringified by the stub's own
     * ORB and rebuilds the delegate from it through the one ORB of DeserializationOrb.
     */
    private void readObject(java.io.ObjectInputStream s) throws IOException {
        String str = s.readUTF();
        org.omg.CORBA.Object obj = DeserializationOrb.orb.string_to_object(str);
        org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
        _set_delegate(delegate);
    }

    private void writeObject(java.io.ObjectOutputStream s) throws IOException {
        String str = _orb().object_to_string(this);
        s.writeUTF(str);
    }
}
