/*
 * Converts BenchmarkResult values to and from CORBA streams and Any containers, and builds the
 * struct TypeCode that describes them. read and write handle the five fields in one fixed order
 * (count, then max, min, mean and stddev), and type() lists the members in that same order, so all
 * three must change together. insert and extract go through write and read, which
 * BenchmarkResultHolder, BenchmarkServicePOA and _BenchmarkServiceStub also call.
 */
package DordaRix;

import org.omg.CORBA.Any;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class BenchmarkResultHelper {
    private static String _id = "IDL:DordaRix/BenchmarkResult:1.0";

    /**
     * Writes the value into a fresh stream from the Any and then has the Any read it back under
     * this TypeCode, so the Any holds the marshalled fields rather than the object.
     */
    public static void insert(Any a, BenchmarkResult that) {
        OutputStream out = a.create_output_stream();
        a.type(type());
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    /**
     * Reads straight from the Any's stream without comparing its TypeCode, so it relies on the Any
     * having been filled by insert.
     */
    public static BenchmarkResult extract(Any a) {
        return read(a.create_input_stream());
    }

    private static TypeCode __typeCode = null;
    private static boolean __active = false;
    /**
     * Builds the TypeCode once and caches it; __active is set while building so that a re-entrant
     * call returns a recursive TypeCode by id instead of looping.
     */
    synchronized public static TypeCode type() {
        if (__typeCode == null) {
            synchronized (org.omg.CORBA.TypeCode.class) {
                if (__typeCode == null) {
                    if (__active) {
                        return org.omg.CORBA.ORB.init().create_recursive_tc(_id);
                    }
                    __active = true;
                    StructMember[] _members = new StructMember[5];
                    TypeCode _tcOf_members = null;
                    // tk_long is the 32-bit CORBA long, matching the Java int count and the
                    // read_long/write_long pair below.
                    _tcOf_members = org.omg.CORBA.ORB.init().get_primitive_tc(TCKind.tk_long);
                    _members[0] = new StructMember("count", _tcOf_members, null);
                    _tcOf_members = org.omg.CORBA.ORB.init().get_primitive_tc(TCKind.tk_double);
                    _members[1] = new StructMember("max", _tcOf_members, null);
                    _tcOf_members = org.omg.CORBA.ORB.init().get_primitive_tc(TCKind.tk_double);
                    _members[2] = new StructMember("min", _tcOf_members, null);
                    _tcOf_members = org.omg.CORBA.ORB.init().get_primitive_tc(TCKind.tk_double);
                    _members[3] = new StructMember("mean", _tcOf_members, null);
                    _tcOf_members = org.omg.CORBA.ORB.init().get_primitive_tc(TCKind.tk_double);
                    _members[4] = new StructMember("stddev", _tcOf_members, null);
                    __typeCode = org.omg.CORBA.ORB.init().create_struct_tc(BenchmarkResultHelper.id(), "BenchmarkResult", _members);
                    __active = false;
                }
            }
        }
        return __typeCode;
    }

    public static String id() {
        return _id;
    }

    public static BenchmarkResult read(InputStream istream) {
        BenchmarkResult value = new BenchmarkResult();
        value.count = istream.read_long();
        value.max = istream.read_double();
        value.min = istream.read_double();
        value.mean = istream.read_double();
        value.stddev = istream.read_double();
        return value;
    }

    public static void write(OutputStream ostream, BenchmarkResult value) {
        ostream.write_long(value.count);
        ostream.write_double(value.max);
        ostream.write_double(value.min);
        ostream.write_double(value.mean);
        ostream.write_double(value.stddev);
    }

}
