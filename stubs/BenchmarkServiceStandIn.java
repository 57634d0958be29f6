/*
 * Stand-in for the Benchmark Service that runs on the robot's embedded platform, which this
 * machine lacks. It serves the three operations of DordaRix.BenchmarkService through the project's
 * own skeleton, reading the platform's facts and timing a small workload on this machine.
 */

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Objects;

import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

import DordaRix.BenchmarkResult;
import DordaRix.BenchmarkResultHolder;
import DordaRix.BenchmarkServicePOA;
import DordaRix.PlatformInfo;
import DordaRix.PlatformInfoHolder;

/**
 * Servant of the stand-in Benchmark Service, and its server's entry point.
 */
public class BenchmarkServiceStandIn extends BenchmarkServicePOA {
    /**
     * The number of timing samples that measure() takes.
     */
    private static final int SAMPLES = 20;

    /**
     * Reads this machine's CPU, OS and kernel. Returns false when a fact could not be read and a
     * fallback value stands in its place.
     */
    public boolean getPlatformInfo(PlatformInfoHolder info) {
        String cpuinfo = readFile("/proc/cpuinfo");
        String cpuType = field(cpuinfo, "model name", ':');
        String mhz = field(cpuinfo, "cpu MHz", ':');
        Double frequency = mhz != null ? Double.valueOf(mhz) : null;
        if (frequency == null) {
            String khz = readFile("/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq");
            frequency = khz != null ? Double.parseDouble(khz) / 1000 : null;
        }
        String osRelease = field(readFile("/etc/os-release"), "PRETTY_NAME", '=');
        String kernelName = readFile("/proc/sys/kernel/ostype");
        String kernelRelease = readFile("/proc/sys/kernel/osrelease");
        info.value = new PlatformInfo(
            Objects.requireNonNullElse(cpuType, System.getProperty("os.arch")),
            Runtime.getRuntime().availableProcessors(),
            frequency != null ? (int) Math.round(frequency) : 0,
            System.getProperty("os.name"),
            Objects.requireNonNullElse(osRelease, System.getProperty("os.version")),
            Objects.requireNonNullElse(kernelName, System.getProperty("os.name")),
            Objects.requireNonNullElse(kernelRelease, System.getProperty("os.version")),
            "Java " + System.getProperty("java.version"));
        return cpuType != null && frequency != null && osRelease != null && kernelName != null
            && kernelRelease != null;
    }

    /**
     * Times how long a 1 ms sleep really takes, in milliseconds, SAMPLES times.
     */
    public boolean measure(BenchmarkResultHolder result) {
        double[] samples = new double[SAMPLES];
        try {
            for (int i = 0; i < SAMPLES; i++) {
                long start = System.nanoTime();
                Thread.sleep(1);
                samples[i] = (System.nanoTime() - start) / 1e6;
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            result.value = new BenchmarkResult();
            return false;
        }
        double max = Double.NEGATIVE_INFINITY;
        double min = Double.POSITIVE_INFINITY;
        double sum = 0.0;
        for (double sample : samples) {
            max = Math.max(max, sample);
            min = Math.min(min, sample);
            sum += sample;
        }
        double mean = sum / SAMPLES;
        double squares = 0.0;
        for (double sample : samples) {
            squares += (sample - mean) * (sample - mean);
        }
        // The sample standard deviation, divided by n - 1.
        result.value = new BenchmarkResult(SAMPLES, max, min, mean, Math.sqrt(squares / (SAMPLES - 1)));
        return true;
    }

    /**
     * Returns the stand-in's version.
     */
    public String getVersion() {
        return "Benchmark Service stand-in 1.0";
    }

    /**
     * Returns the trimmed content of a file, or null when it cannot be read or is empty.
     */
    private static String readFile(String path) {
        try {
            String text = Files.readString(Paths.get(path)).trim();
            return text.isEmpty() ? null : text;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Returns the unquoted value of the first "key SEPARATOR value" line in the text, or null.
     */
    private static String field(String text, String key, char separator) {
        if (text == null) {
            return null;
        }
        for (String line : text.split("\n")) {
            int at = line.indexOf(separator);
            if (at > 0 && line.substring(0, at).trim().equals(key)) {
                String value = line.substring(at + 1).trim().replaceAll("^\"|\"$", "");
                return value.isEmpty() ? null : value;
            }
        }
        return null;
    }

    /**
     * Serves the stand-in and writes its stringified reference to the file named by the first
     * argument. JacORB's OAIAddr comes from a system property.
     */
    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("usage: BenchmarkServiceStandIn IOR_FILE");
            System.exit(2);
        }
        ORB orb = ORB.init(args, null);
        POA poa = POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
        poa.the_POAManager().activate();
        org.omg.CORBA.Object reference = poa.servant_to_reference(new BenchmarkServiceStandIn());
        Path file = Paths.get(args[0]).toAbsolutePath();
        Files.writeString(file, orb.object_to_string(reference) + "\n");
        System.out.println("Benchmark Service stand-in: reference written to " + file);
        orb.run();
    }
}
