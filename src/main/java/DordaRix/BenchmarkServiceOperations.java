package DordaRix;

/**
 * BenchmarkService interface definition
 */
public interface BenchmarkServiceOperations {
    /**
     * Gets information about the platform that the service is running on.
     */
    boolean getPlatformInfo(PlatformInfoHolder info);

    /**
     * Runs a benchmark on the remote platform and returns the results.
     */
    boolean measure(BenchmarkResultHolder result);

    /**
     * Returns the version of the Benchmark Service.
     */
    String getVersion();
}
