/*
 * Converts PlatformInfo values to and from CORBA streams and Any containers, and builds the struct
 * TypeCode that describes them. read, write and type() all take the eight fields in one order: the
 * cpu type string, two longs for cpu count and frequency, then the os and kernel strings and
 * extraData. That order is the wire format shared with the remote peer.
 */
package DordaRix;

import org.omg.CORBA.Any;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class PlatformInfoHelper {
    private static String _id = "IDL:DordaRix/PlatformInfo:1.0";

    /**
     * Marshals the value and has the Any read it back under this TypeCode, so the Any holds the
     * encoded fields.
     */
    public static void insert(Any a, PlatformInfo that) {
        OutputStream out = a.create_output_stream();
        a.type(type());
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    /**
     * No TypeCode check is made; the Any is taken to come from insert.
     */
    public static PlatformInfo extract(Any a) {
        return read(a.create_input_stream());
    }

    private static TypeCode __typeCode = null;
    private static boolean __active = false;
    /**
     * Lazily built and cached; the method lock and the TypeCode class lock both guard the check,
     * and __active lets a re-entrant call during construction get a recursive TypeCode by id.
     */
    synchronized public static TypeCode type() {
        if (__typeCode == null) {
            synchronized (org.omg.CORBA.TypeCode.class) {
                if (__typeCode == null) {
                    if (__active) {
                        return org.omg.CORBA.ORB.init().create_recursive_tc(_id);
                    }
                    __active = true;
                    StructMember[] _members = new StructMember[8];
                    TypeCode _tcOf_members = null;
                    // Bound 0 means an unbounded string, used for every string member.
                    _tcOf_members = org.omg.CORBA.ORB.init().create_string_tc(0);
                    _members[0] = new StructMember("cpuType", _tcOf_members, null);
                    _tcOf_members = org.omg.CORBA.ORB.init().get_primitive_tc(TCKind.tk_long);
                    _members[1] = new StructMember("cpuNum", _tcOf_members, null);
                    _tcOf_members = org.omg.CORBA.ORB.init().get_primitive_tc(TCKind.tk_long);
                    _members[2] = new StructMember("cpuFrequency", _tcOf_members, null);
                    _tcOf_members = org.omg.CORBA.ORB.init().create_string_tc(0);
                    _members[3] = new StructMember("osName", _tcOf_members, null);
                    _tcOf_members = org.omg.CORBA.ORB.init().create_string_tc(0);
                    _members[4] = new StructMember("osRelease", _tcOf_members, null);
                    _tcOf_members = org.omg.CORBA.ORB.init().create_string_tc(0);
                    _members[5] = new StructMember("kernelName", _tcOf_members, null);
                    _tcOf_members = org.omg.CORBA.ORB.init().create_string_tc(0);
                    _members[6] = new StructMember("kernelRelease", _tcOf_members, null);
                    _tcOf_members = org.omg.CORBA.ORB.init().create_string_tc(0);
                    _members[7] = new StructMember("extraData", _tcOf_members, null);
                    __typeCode = org.omg.CORBA.ORB.init().create_struct_tc(PlatformInfoHelper.id(), "PlatformInfo", _members);
                    __active = false;
                }
            }
        }
        return __typeCode;
    }

    public static String id() {
        return _id;
    }

    /**
     * Starts from the all-null default and overwrites each field in wire order.
     */
    public static PlatformInfo read(InputStream istream) {
        PlatformInfo value = new PlatformInfo();
        value.cpuType = istream.read_string();
        value.cpuNum = istream.read_long();
        value.cpuFrequency = istream.read_long();
        value.osName = istream.read_string();
        value.osRelease = istream.read_string();
        value.kernelName = istream.read_string();
        value.kernelRelease = istream.read_string();
        value.extraData = istream.read_string();
        return value;
    }

    /**
     * Each field goes out in the same order that read and type() expect; reordering either side
     * breaks decoding on the peer.
     */
    public static void write(OutputStream ostream, PlatformInfo value) {
        ostream.write_string(value.cpuType);
        ostream.write_long(value.cpuNum);
        ostream.write_long(value.cpuFrequency);
        ostream.write_string(value.osName);
        ostream.write_string(value.osRelease);
        ostream.write_string(value.kernelName);
        ostream.write_string(value.kernelRelease);
        ostream.write_string(value.extraData);
    }

}
