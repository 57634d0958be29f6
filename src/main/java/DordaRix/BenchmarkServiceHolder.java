/*
 * Parameter box for a BenchmarkService reference, marshalled through BenchmarkServiceHelper: _read
 * yields a stub from narrow, and _write sends the reference with write_Object.
 */
package DordaRix;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class BenchmarkServiceHolder implements org.omg.CORBA.portable.Streamable {
    public BenchmarkService value;

    public BenchmarkServiceHolder() {
        value = null;
    }

    public BenchmarkServiceHolder(BenchmarkService initialValue) {
        value = initialValue;
    }

    public void _read(InputStream i) {
        value = BenchmarkServiceHelper.read(i);
    }

    public void _write(OutputStream o) {
        BenchmarkServiceHelper.write(o, value);
    }

    public TypeCode _type() {
        return BenchmarkServiceHelper.type();
    }

}
