package DordaRix;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Holds relevant information about a platform.
 */
public final class PlatformInfo implements IDLEntity {
    /**
     * The CPU type string.  (e.g. Intel(R) Celeron(R) CPU 2.80GHz)
     */
    public String cpuType;

    /**
     * cpuNum and cpuFrequency are sent as 32-bit CORBA longs.
     */
    public int cpuNum;

    public int cpuFrequency;

    /**
     * The name of the operating system.  (e.g. Linux)
     */
    public String osName;

    /**
     * The release string for the operating system.
     */
    public String osRelease;

    /**
     * The name of the kernel.
     */
    public String kernelName;

    /**
     * The version string for the kernel.
     */
    public String kernelRelease;

    /**
     * Any extra data the service may need to include.
     */
    public String extraData;

    /**
     * String fields start as null. IDL strings have no null value, so each string field needs a
     * value before PlatformInfoHelper.write is called.
     */
    public PlatformInfo() {
        cpuType = null;
        cpuNum = 0;
        cpuFrequency = 0;
        osName = null;
        osRelease = null;
        kernelName = null;
        kernelRelease = null;
        extraData = null;
    }

    public PlatformInfo(String _cpuType, int _cpuNum, int _cpuFrequency, String _osName, String _osRelease, String _kernelName, String _kernelRelease, String _extraData) {
        cpuType = _cpuType;
        cpuNum = _cpuNum;
        cpuFrequency = _cpuFrequency;
        osName = _osName;
        osRelease = _osRelease;
        kernelName = _kernelName;
        kernelRelease = _kernelRelease;
        extraData = _extraData;
    }
}
