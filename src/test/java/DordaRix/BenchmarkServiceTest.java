/*
 * Tests the DordaRix bindings end to end. start() builds a server ORB whose root POA activates a
 * TestServant and an OtherServant and stringifies their references, and a second ORB turns those
 * strings back into a narrowed BenchmarkService and a raw reference. Every test reaches the
 * servants only through these client-side objects, so values cross the stub, the wire and the
 * skeleton. The fixed values from platformInfo() and benchmarkResult() are exactly what the assert
 * helpers expect. The static ORBs and references are shared by all tests and released in stop().
 */
package DordaRix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Properties;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;
import org.omg.PortableServer.Servant;

/**
 * Runs every job of the bindings between a server ORB, whose servant sits behind the skeleton, and
 * a client ORB, which reaches it through the stub.
 */
class BenchmarkServiceTest {
    private static final String VERSION = "test-version 1.2";
    /**
     * Member names in declaration order, as the struct TypeCodes must report them, since
     * assertMembers compares them index by index.
     */
    private static final String[] PLATFORM_MEMBERS = {
        "cpuType", "cpuNum", "cpuFrequency", "osName", "osRelease", "kernelName", "kernelRelease", "extraData"};
    /**
     * The order count, max, min, mean, stddev is also the constructor's argument order:
     * benchmarkResult() therefore sets max 9.5 and min 0.25, as assertBenchmarkResult checks.
     */
    private static final String[] RESULT_MEMBERS = {"count", "max", "min", "mean", "stddev"};

    private static ORB serverOrb;
    private static ORB clientOrb;
    private static BenchmarkService service;
    /**
     * The reference to OtherServant is kept un-narrowed so that tests can try both kinds of
     * narrowing on it.
     */
    private static org.omg.CORBA.Object other;

    /** A servant that answers each operation with a distinct value in every field. */
    static class TestServant extends BenchmarkServicePOA {
        public boolean getPlatformInfo(PlatformInfoHolder info) {
            info.value = platformInfo();
            return true;
        }

        public boolean measure(BenchmarkResultHolder result) {
            result.value = benchmarkResult();
            // Returns false while still filling every field, and getPlatformInfo returns true, so
            // a constant or swapped result flag fails one of the two tests.
            return false;
        }

        public String getVersion() {
            return VERSION;
        }
    }

    /** A servant of another interface, which refuses every operation. */
    static class OtherServant extends Servant implements InvokeHandler {
        public String[] _all_interfaces(POA poa, byte[] objectId) {
            // Names only an unrelated repository id, so a checked narrow of this reference to
            // BenchmarkService is refused.
            return new String[] {"IDL:DordaRix/Other:1.0"};
        }

        public OutputStream _invoke(String method, InputStream in, ResponseHandler rh) {
            // Every dispatched request, including a BenchmarkService call made through an
            // unchecked narrow, ends in BAD_OPERATION.
            throw new BAD_OPERATION("not a BenchmarkService");
        }
    }

    static PlatformInfo platformInfo() {
        // Each field gets a distinct value, so two members swapped in marshalling would fail
        // assertPlatformInfo.
        return new PlatformInfo("cpu", 4, 2400, "os", "os release", "kernel", "kernel release", "extra");
    }

    static BenchmarkResult benchmarkResult() {
        // All four doubles are exact in binary (for example 1.125 is 9/8), so assertEquals can
        // compare them without a tolerance after marshalling.
        return new BenchmarkResult(7, 9.5, 0.25, 3.75, 1.125);
    }

    static void assertPlatformInfo(PlatformInfo info) {
        assertEquals("cpu", info.cpuType);
        assertEquals(4, info.cpuNum);
        assertEquals(2400, info.cpuFrequency);
        assertEquals("os", info.osName);
        assertEquals("os release", info.osRelease);
        assertEquals("kernel", info.kernelName);
        assertEquals("kernel release", info.kernelRelease);
        assertEquals("extra", info.extraData);
    }

    static void assertBenchmarkResult(BenchmarkResult result) {
        assertEquals(7, result.count);
        assertEquals(9.5, result.max);
        assertEquals(0.25, result.min);
        assertEquals(3.75, result.mean);
        assertEquals(1.125, result.stddev);
    }

    static void assertMembers(TypeCode type, String[] names) throws Exception {
        // The kind is checked first because member_count and member_name apply only to struct-like
        // TypeCodes.
        assertEquals(TCKind.tk_struct, type.kind());
        assertEquals(names.length, type.member_count());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], type.member_name(i));
        }
    }

    @BeforeAll
    static void start() throws Exception {
        Properties props = new Properties();
        // The server's OAIAddr is taken from the OAIAddr system property, so the test run must set
        // it; without it setProperty throws NullPointerException.
        props.setProperty("OAIAddr", System.getProperty("OAIAddr"));
        serverOrb = ORB.init(new String[0], props);
        POA poa = POAHelper.narrow(serverOrb.resolve_initial_references("RootPOA"));
        // The POA manager is activated before references are handed out, so that requests on them
        // are dispatched.
        poa.the_POAManager().activate();
        String ior = serverOrb.object_to_string(poa.servant_to_reference(new TestServant()));
        String otherIor = serverOrb.object_to_string(poa.servant_to_reference(new OtherServant()));

        // A separate ORB plays the client, reaching the servants only through stringified
        // references.
        clientOrb = ORB.init(new String[0], null);
        service = BenchmarkServiceHelper.narrow(clientOrb.string_to_object(ior));
        other = clientOrb.string_to_object(otherIor);
    }

    @AfterAll
    static void stop() {
        clientOrb.shutdown(true);
        serverOrb.shutdown(true);
    }

    @Test
    void getVersionReturnsTheServantsVersion() {
        assertEquals(VERSION, service.getVersion());
    }

    @Test
    void getPlatformInfoCarriesTheResultAndEveryField() {
        PlatformInfoHolder info = new PlatformInfoHolder();
        assertTrue(service.getPlatformInfo(info));
        assertPlatformInfo(info.value);
    }

    @Test
    void measureCarriesTheResultAndEveryField() {
        BenchmarkResultHolder result = new BenchmarkResultHolder();
        assertFalse(service.measure(result));
        assertBenchmarkResult(result.value);
    }

    @Test
    void skeletonRefusesAnUnknownOperation() {
        ObjectImpl reference = (ObjectImpl) service;
        // Sends an operation name the skeleton does not know; its refusal arrives at the caller as
        // BAD_OPERATION.
        assertThrows(BAD_OPERATION.class, () -> reference._invoke(reference._request("reboot", true)));
    }

    @Test
    void narrowChecksTheTypeAndUncheckedNarrowDoesNot() {
        // narrow asks the object whether it is a BenchmarkService and throws BAD_PARAM for
        // OtherServant; null narrows to null; unchecked_narrow skips the check, so the mismatch
        // shows only on the first call.
        assertThrows(BAD_PARAM.class, () -> BenchmarkServiceHelper.narrow(other));
        assertNull(BenchmarkServiceHelper.narrow(null));
        BenchmarkService unchecked = BenchmarkServiceHelper.unchecked_narrow(other);
        assertThrows(BAD_OPERATION.class, unchecked::getVersion);
    }

    @Test
    void structsAndReferencesSurviveAnysAndStreams() throws Exception {
        Any any = clientOrb.create_any();
        // Inserting must record the struct's TypeCode with its member names, which assertMembers
        // then reads back from the Any.
        PlatformInfoHelper.insert(any, platformInfo());
        assertMembers(any.type(), PLATFORM_MEMBERS);
        assertPlatformInfo(PlatformInfoHelper.extract(any));

        any = clientOrb.create_any();
        BenchmarkResultHelper.insert(any, benchmarkResult());
        assertMembers(any.type(), RESULT_MEMBERS);
        assertBenchmarkResult(BenchmarkResultHelper.extract(any));

        OutputStream out = clientOrb.create_output_stream();
        // Writing the holder marshals the object reference; reading it from an input stream over
        // the same buffer gives a new stub whose call still reaches TestServant.
        new BenchmarkServiceHolder(service)._write(out);
        BenchmarkServiceHolder holder = new BenchmarkServiceHolder();
        holder._read(out.create_input_stream());
        assertEquals(VERSION, holder.value.getVersion());
    }

    @Test
    void stubSurvivesJavaSerialization() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            // The test passes only if the stub, written and read back through Java serialization,
            // can still make the remote getVersion call.
            out.writeObject(service);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            assertEquals(VERSION, ((BenchmarkService) in.readObject()).getVersion());
        }
    }
}
