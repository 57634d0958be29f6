/*
 * Out-parameter box for getPlatformInfo: the skeleton marshals whatever PlatformInfo the servant
 * stores in value, and the stub sets value from the reply. Both go through PlatformInfoHelper, so
 * value must be set before _write.
 */
package DordaRix;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class PlatformInfoHolder implements org.omg.CORBA.portable.Streamable {
    public PlatformInfo value;

    public PlatformInfoHolder() {
        value = null;
    }

    public PlatformInfoHolder(PlatformInfo initialValue) {
        value = initialValue;
    }

    public void _read(InputStream i) {
        value = PlatformInfoHelper.read(i);
    }

    public void _write(OutputStream o) {
        PlatformInfoHelper.write(o, value);
    }

    public TypeCode _type() {
        return PlatformInfoHelper.type();
    }

}
