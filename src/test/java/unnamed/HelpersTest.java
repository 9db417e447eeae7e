/*
 * Runs under Robolectric so that Android classes such as Xml and RecyclerView work. One test
 * checks that the function and LongConsumer wrappers undo each other and still chain. Another
 * checks that ViewTextHelper builds its strings from its arguments. A third checks that two bar
 * buffers turn a two-entry data set into the expected floats.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.util.Xml;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.StringReader;
import java.util.List;
import java.util.function.Function;
import java.util.function.LongConsumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

import app.util.text.ViewTextHelper;

/** Function wrappers, text helpers and chart buffers. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void wrappersRoundTripAndChainWithoutNesting() throws Exception {
        // Each object is wrapped in both orders below, and assertSame shows that one class unwraps
        // the other's wrapper back to the very same original, so round trips never nest.
        Function<Object, Object> twice = x -> (Integer) x * 2;
        assertSame(twice, FunctionAltWrapper.wrap(FunctionWrapper.wrap(twice)));
        assertSame(twice, FunctionWrapper.wrap(FunctionAltWrapper.wrap(twice)));
        // andThen runs the doubling first, taking 3 to 6 and then to 7; compose runs the added
        // step first, taking 3 to 4 and then to 8.
        assertEquals(7, FunctionAltWrapper.wrap(twice).andThen(x -> (Integer) x + 1).apply(3));
        assertEquals(8, FunctionAltWrapper.wrap(twice).compose(x -> (Integer) x + 1).apply(3));
        assertNull(FunctionAltWrapper.wrap(null));

        long[] seen = new long[2];
        LongConsumer first = l -> seen[0] = l;
        assertSame(first, LongConsumerAltWrapper.wrap(LongConsumerWrapper.wrap(first)));
        assertSame(first, LongConsumerWrapper.wrap(LongConsumerAltWrapper.wrap(first)));
        // accept(4) stores 4, then the chained consumer stores 4 + 1, so seen ends as {4, 5}.
        LongConsumerAltWrapper.wrap(first).andThen(l -> seen[1] = l + 1).accept(4);
        assertArrayEquals(new long[] {4, 5}, seen);
        assertNull(LongConsumerAltWrapper.wrap(null));
    }

    @Test
    public void textHelpersReturnWhatTheirCommentsSay() throws Exception {
        assertEquals(13f, ViewTextHelper.scaleAndOffset(10, 4, 2, 1), 0f);
        assertEquals("ab", ViewTextHelper.concat("a", "b"));

        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader("<a/>"));
        StringBuilder builder = ViewTextHelper.newBuilderWith("at ");
        // The returned text must equal the builder's contents, so the method appends into the
        // builder it is given.
        String text = ViewTextHelper.appendParserPosition(parser, builder, "!");
        assertEquals("at " + parser.getPositionDescription() + "!", text);
        assertEquals(text, builder.toString());

        RecyclerView view = new RecyclerView(RuntimeEnvironment.getApplication());
        assertEquals("list " + view, ViewTextHelper.appendRecyclerText(view, new StringBuilder("list ")));

        Fragment fragment = new Fragment();
        StringBuilder logged = new StringBuilder("shown: ");
        // The tag is not written into the builder; only the fragment's text is appended.
        ViewTextHelper.logFragment(logged, fragment, "test");
        assertEquals("shown: " + fragment, logged.toString());
        assertEquals("<" + fragment + ">", ViewTextHelper.concatWithFragment("<", fragment, ">"));
    }

    @Test
    public void barBuffersWriteFourBoundsAnEntryAndStartOverAfterEachCall() {
        k1.c.a.a.h.b.a dataSet = new k1.c.a.a.h.b.a(
            List.of(new k1.c.a.a.e.b(2f, 5f), new k1.c.a.a.e.b(4f, -3f)));
        k1.c.a.a.b.a vertical = new k1.c.a.a.b.a(8, 2, false);
        k1.c.a.a.b.b horizontal = new k1.c.a.a.b.b(8, 2, false);
        for (k1.c.a.a.b.a buffer : List.of(vertical, horizontal)) {
            buffer.g = 0.8f;
            buffer.d = 2f;
            buffer.b(dataSet);
            assertEquals(0, buffer.a);
        }
        // With g at 0.8 and d at 2, entry (2, 5) gives 2 ∓ 0.4 = 1.6 and 2.4, plus 5 × 2 = 10 and
        // 0. Entry (4, -3) gives -6 below 0. The horizontal buffer holds the same values in
        // another order.
        assertArrayEquals(new float[] {1.6f, 10f, 2.4f, 0f, 3.6f, 0f, 4.4f, -6f}, vertical.b, 1e-5f);
        assertArrayEquals(new float[] {0f, 2.4f, 10f, 1.6f, -6f, 4.4f, 0f, 3.6f}, horizontal.b, 1e-5f);

        vertical.f = true;
        vertical.b(dataSet);
        assertArrayEquals(new float[] {1.6f, 0f, 2.4f, 10f, 3.6f, -3f, 4.4f, 0f}, vertical.b, 1e-5f);
    }
}
