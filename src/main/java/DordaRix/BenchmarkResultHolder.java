/*
 * Out-parameter box for measure: the skeleton marshals whatever BenchmarkResult the servant stores
 * in value, and the stub sets value from the reply. Both directions go through
 * BenchmarkResultHelper, which reads the fields, so value must be non-null before _write.
 */
package DordaRix;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class BenchmarkResultHolder implements org.omg.CORBA.portable.Streamable {
    public BenchmarkResult value;

    public BenchmarkResultHolder() {
        value = null;
    }

    public BenchmarkResultHolder(BenchmarkResult initialValue) {
        value = initialValue;
    }

    public void _read(InputStream i) {
        value = BenchmarkResultHelper.read(i);
    }

    public void _write(OutputStream o) {
        BenchmarkResultHelper.write(o, value);
    }

    public TypeCode _type() {
        return BenchmarkResultHelper.type();
    }

}
