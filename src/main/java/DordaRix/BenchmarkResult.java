/*
 * Plain mutable record of one timing measurement: a sample count plus the maximum, minimum, mean
 * and standard deviation. BenchmarkResultHelper marshals these fields one by one in declaration
 * order.
 */
package DordaRix;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Holds the timing measurements.
 */
public final class BenchmarkResult implements IDLEntity {
    /**
     * The number of samples contained in the measurement.
     */
    public int count;

    public double max;

    public double min;

    public double mean;

    public double stddev;

    /**
     * All zeros; BenchmarkResultHelper.read starts from this state and overwrites every field.
     */
    public BenchmarkResult() {
        count = 0;
        max = 0.0;
        min = 0.0;
        mean = 0.0;
        stddev = 0.0;
    }

    public BenchmarkResult(int _count, double _max, double _min, double _mean, double _stddev) {
        count = _count;
        max = _max;
        min = _min;
        mean = _mean;
        stddev = _stddev;
    }
}
