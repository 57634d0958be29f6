package DordaRix;

import org.omg.CORBA.portable.IDLEntity;

/**
 * BenchmarkService interface definition
 */
public interface BenchmarkService extends BenchmarkServiceOperations, org.omg.CORBA.Object, IDLEntity {
}
