/*
 * Converts BenchmarkService object references to and from CORBA streams and Any containers, and
 * turns generic object references into typed proxies. read wraps each incoming reference through
 * narrow, which the servant's _this methods also use.
 */
package DordaRix;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class BenchmarkServiceHelper {
    private static String _id = "IDL:DordaRix/BenchmarkService:1.0";

    public static void insert(Any a, BenchmarkService that) {
        OutputStream out = a.create_output_stream();
        a.type(type());
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static BenchmarkService extract(Any a) {
        return read(a.create_input_stream());
    }

    private static TypeCode __typeCode = null;
    synchronized public static TypeCode type() {
        if (__typeCode == null) {
            // Interface TypeCode carrying only the repository id and name; it is built on the
            // first call and cached under the method's lock.
            __typeCode = org.omg.CORBA.ORB.init().create_interface_tc(BenchmarkServiceHelper.id(), "BenchmarkService");
        }
        return __typeCode;
    }

    public static String id() {
        return _id;
    }

    public static BenchmarkService read(InputStream istream) {
        return narrow(istream.read_Object(_BenchmarkServiceStub.class));
    }

    public static void write(OutputStream ostream, BenchmarkService value) {
        ostream.write_Object(value);
    }

    /**
     * Returns null for null, and returns the object itself when it already implements
     * BenchmarkService. Otherwise it asks the object whether it supports this repository id and
     * throws BAD_PARAM if not. On success it wraps the same delegate in a new stub, so calls reach
     * the same target.
     */
    public static BenchmarkService narrow(org.omg.CORBA.Object obj) {
        if (obj == null)
            return null;
        else if (obj instanceof BenchmarkService)
            return (BenchmarkService) obj;
        else if (!obj._is_a(id()))
            throw new BAD_PARAM();
        else {
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
            _BenchmarkServiceStub stub = new _BenchmarkServiceStub();
            stub._set_delegate(delegate);
            return stub;
        }
    }

    /**
     * Skips the _is_a query that narrow makes, so no type check is done before the reference is
     * wrapped.
     */
    public static BenchmarkService unchecked_narrow(org.omg.CORBA.Object obj) {
        if (obj == null)
            return null;
        else if (obj instanceof BenchmarkService)
            return (BenchmarkService) obj;
        else {
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
            _BenchmarkServiceStub stub = new _BenchmarkServiceStub();
            stub._set_delegate(delegate);
            return stub;
        }
    }

}
