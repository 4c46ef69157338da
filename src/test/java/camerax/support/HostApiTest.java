/*
 * Exercises the camera host APIs' setUp methods by sending encoded messages on their pigeon
 * channels through a DartSide and decoding the replies. Two anonymous proxy APIs record an
 * argument or result in seen and hand back made. That lets each test check both what the handler
 * passed to the API and how the result was encoded. The registrar's codec is shared by the
 * handlers and the test, so an instance registered during a call is recognised when it is encoded
 * afterwards.
 */
package camerax.support;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import dart.DartSide;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import messaging.Codec;
import org.junit.Test;
import pigeon.ControlProxyApi;
import pigeon.ProxyApiRegistrar;
import pigeon.SelectionProxyApi;

public class HostApiTest {
    /**
     * A successful void or constructor call is answered with a one-element list that holds null.
     */
    private static final List<Object> DONE = Collections.singletonList(null);
    private final DartSide dart = new DartSide();
    private final ProxyApiRegistrar registrar = new ProxyApiRegistrar();
    private final Codec codec = registrar.getCodec();
    /**
     * Returned by constructors and builders, so a test can refer to the same instance after the
     * handler has registered it.
     */
    private final Object made = new Object();
    /**
     * The last argument or result one of the proxy methods saw; each such call overwrites it.
     */
    private Object seen;

    private final SelectionProxyApi selection = new SelectionProxyApi(registrar) {
        public Object newCameraSelector(Object lensFacing) { seen = lensFacing; return made; }
        public Object defaultBackCamera() { return null; }
        public Object defaultFrontCamera() { return null; }
        // Returns only the second info, so the reply shows the list was passed through and cut
        // here.
        public List filter(Object selector, List infos) { seen = selector; return infos.subList(1, 2); }
        public Object higherQualityOrLowerThan(Object quality) { return null; }
        public Object higherQualityThan(Object quality) { return null; }
        public Object lowerQualityOrHigherThan(Object quality) { return null; }
        public Object lowerQualityThan(Object quality) { seen = quality; return made; }
    };

    private final ControlProxyApi control = new ControlProxyApi(registrar) {
        public Object newDeviceOrientationManager() { return made; }
        public void startListeningForDeviceOrientationChange(Object manager) { }
        public void stopListeningForDeviceOrientationChange(Object manager) { }
        public long getDefaultDisplayRotation(Object manager) { seen = manager; return 90; }
        public String getUiOrientation(Object manager) { return null; }
        public Object newFocusMeteringActionBuilder(Object point) { return null; }
        public Object withMode(Object point, Object mode) { return null; }
        // Throws, so the reply the addPoint handler gives for an error can be checked.
        public void addPoint(Object builder, Object point) { throw new IllegalStateException("no point"); }
        public void addPointWithMode(Object builder, Object point, Object mode) { }
        public void disableAutoCancel(Object builder) { }
        // Stores the new builder result in seen, so the test can compare it with the reply.
        public Object build(Object builder) { return seen = new Object(); }
    };

    /**
     * Sends args as one encoded list on a channel under the plugin's pigeon prefix and decodes the
     * reply in place; reply keeps "no reply" if no handler answers.
     */
    private Object call(String channel, Object... args) {
        Object[] reply = {"no reply"};
        dart.send("dev.flutter.pigeon.camera_android_camerax." + channel, codec.encode(Arrays.asList(args)),
                bytes -> reply[0] = codec.decode(bytes));
        return reply[0];
    }

    @Test
    public void cameraSelectorKeepsItsInstanceUnderTheDartIdentifierAndTakesItBack() {
        CameraSelectorHostApi.setUp(dart.platform, selection);
        // The first argument 7 is the Dart identifier for the new selector; 1L is the lens facing
        // handed to newCameraSelector.
        assertEquals(DONE, call("CameraSelector.pigeon_defaultConstructor", 7, 1L));
        assertEquals(1L, seen);
        // Encoding made afterwards checks that the handler kept it under the identifier sent above
        // instead of treating it as a new instance.
        assertArrayEquals(new byte[] {(byte) 128, 4, 7, 0, 0, 0, 0, 0, 0, 0}, codec.encode(made));
        // Passing made decodes back to the same instance, and filter's sublist of [10, 20] comes
        // back wrapped in the reply list as [[20]].
        assertEquals(List.of(List.of(20L)), call("CameraSelector.filter", made, List.of(10L, 20L)));
        assertSame(made, seen);
    }

    @Test
    public void fallbackStrategyMakesAnInstance() {
        FallbackStrategyHostApi.setUp(dart.platform, selection);
        // 3L is the Dart identifier for the new strategy; "SD" is the quality passed through to
        // lowerQualityThan.
        assertEquals(DONE, call("FallbackStrategy.lowerQualityThan", 3L, "SD"));
        assertEquals("SD", seen);
        assertArrayEquals(new byte[] {(byte) 128, 4, 3, 0, 0, 0, 0, 0, 0, 0}, codec.encode(made));
    }

    @Test
    public void deviceOrientationManagerAnswersForItsInstance() {
        DeviceOrientationManagerHostApi.setUp(dart.platform, control);
        // The constructor registers made under identifier 5, so the next call can pass made and
        // reach the same instance.
        call("DeviceOrientationManager.pigeon_defaultConstructor", 5L);
        // The long 90 returned by the API is replied as the list [90].
        assertEquals(List.of(90L), call("DeviceOrientationManager.getDefaultDisplayRotation", made));
        assertSame(made, seen);
    }

    @Test
    public void focusMeteringActionBuilderGivesANewInstanceAnIdentifierAndAnswersErrors() {
        FocusMeteringActionBuilderHostApi.setUp(dart.platform, control);
        // The reply's only element decodes to the builder's result object itself.
        Object reply = ((List) call("FocusMeteringActionBuilder.build", made)).get(0);
        assertSame(seen, reply);
        // made, sent first without a Dart identifier, took 65536; the result 65537.
        assertArrayEquals(new byte[] {(byte) 128, 4, 1, 0, 1, 0, 0, 0, 0, 0}, codec.encode(seen));
        // An exception in the API is replied as a three-element list: the exception's simple class
        // name, its toString and null details.
        assertEquals(Arrays.asList("IllegalStateException", "java.lang.IllegalStateException: no point", null),
                call("FocusMeteringActionBuilder.addPoint", made, "point"));
    }

    @Test
    public void setUpWithoutApiRemovesTheHandlers() {
        CameraSelectorHostApi.setUp(dart.platform, selection);
        FallbackStrategyHostApi.setUp(dart.platform, selection);
        DeviceOrientationManagerHostApi.setUp(dart.platform, control);
        FocusMeteringActionBuilderHostApi.setUp(dart.platform, control);
        // The four setUp calls register 19 channel handlers in total.
        assertEquals(19, dart.platform.handlers.size());
        // Passing null to each setUp removes that API's handlers, which leaves no handler at all.
        CameraSelectorHostApi.setUp(dart.platform, null);
        FallbackStrategyHostApi.setUp(dart.platform, null);
        DeviceOrientationManagerHostApi.setUp(dart.platform, null);
        FocusMeteringActionBuilderHostApi.setUp(dart.platform, null);
        assertTrue(dart.platform.handlers.isEmpty());
    }
}
