/*
 * Example client of the Benchmark Service bindings.
 */

import java.nio.file.Files;
import java.nio.file.Paths;

import org.omg.CORBA.ORB;

import DordaRix.BenchmarkResult;
import DordaRix.BenchmarkResultHolder;
import DordaRix.BenchmarkService;
import DordaRix.BenchmarkServiceHelper;
import DordaRix.PlatformInfo;
import DordaRix.PlatformInfoHolder;

/**
 * Reaches the service named by an IOR file and prints what its three operations answer.
 */
public class BenchmarkClient {
    /**
     * Takes the path of the IOR file as its only argument.
     */
    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("usage: BenchmarkClient IOR_FILE");
            System.exit(2);
        }
        // Passing args lets ORB options given on the command line configure the client ORB as
        // well.
        ORB orb = ORB.init(args, null);
        // Surrounding whitespace is trimmed so that a trailing newline in the file does not become
        // part of the stringified reference.
        String ior = Files.readString(Paths.get(args[0])).trim();
        // narrow checks the remote object's type and throws BAD_PARAM when it is not a
        // BenchmarkService, so a wrong IOR fails here rather than on the first call.
        BenchmarkService service = BenchmarkServiceHelper.narrow(orb.string_to_object(ior));

        System.out.println("version: " + service.getVersion());

        // The struct comes back as an out parameter: the call fills info.value, and the boolean it
        // returns is printed separately from the fields.
        PlatformInfoHolder info = new PlatformInfoHolder();
        boolean read = service.getPlatformInfo(info);
        PlatformInfo platform = info.value;
        System.out.println("getPlatformInfo: " + read);
        System.out.println("  cpuType:       " + platform.cpuType);
        System.out.println("  cpuNum:        " + platform.cpuNum);
        System.out.println("  cpuFrequency:  " + platform.cpuFrequency + " MHz");
        System.out.println("  osName:        " + platform.osName);
        System.out.println("  osRelease:     " + platform.osRelease);
        System.out.println("  kernelName:    " + platform.kernelName);
        System.out.println("  kernelRelease: " + platform.kernelRelease);
        System.out.println("  extraData:     " + platform.extraData);

        BenchmarkResultHolder result = new BenchmarkResultHolder();
        // measure fills result.value in the same way, and its flag is printed apart from the
        // timing figures.
        boolean measured = service.measure(result);
        BenchmarkResult timing = result.value;
        System.out.println("measure: " + measured);
        System.out.printf("  count %d, min %.3f, mean %.3f, max %.3f, stddev %.3f%n",
            timing.count, timing.min, timing.mean, timing.max, timing.stddev);
        // shutdown(true) waits for pending work to complete before main returns.
        orb.shutdown(true);
    }
}
