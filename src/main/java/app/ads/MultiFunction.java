/*
 * Bundles many unrelated single-method callbacks into one class, where an int kind picks the
 * behavior for the methods several interfaces share, with one preset static instance per kind. In
 * apply, kind 0 turns a throwable into an empty observable, kind 8 turns cursor rows into
 * transport contexts, and every other kind encodes a metrics message with ProtoEncoders.ENCODER
 * into bytes. createExtractors and fromBundle also switch on kind, while the remaining methods
 * ignore it.
 */
package app.ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.ba_2;

import app.components.VersionComponent;
import app.encoding.DataEncoder;
import app.encoding.proto.ProtoEncoders;
import app.functional.ThrowingFunction;
import app.metrics.MetricsMessage;
import app.reactive.operators.EmptyObservable;
import app.report.EventEncoder;
import app.transport.Encoding;
import app.transport.Transformer;
import app.transport.context.TransportContext;
import app.transport.context.TransportContextImpl;
import app.transport.store.EventStore;
import app.transport.util.PriorityMapping;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class MultiFunction implements ThrowingFunction, com.applovin.exoplayer2.l.p_2.b_2, com.applovin.exoplayer2.g_2.a_2,
        com.applovin.exoplayer2.e.l_2, com.applovin.exoplayer2.g.e.g_2.a_2, EventStore.Mapper,
        VersionComponent.VersionExtractor, EventEncoder.ObjectParser, Transformer {
    public static final MultiFunction THROWABLE_MAPPER = new MultiFunction(0);
    public static final MultiFunction EVENT_INVOKER = new MultiFunction(1);
    public static final MultiFunction BUNDLE_CREATOR = new MultiFunction(2);
    public static final MultiFunction SECONDARY_BUNDLE_CREATOR = new MultiFunction(3);
    public static final MultiFunction EXTRACTORS_FACTORY = new MultiFunction(4);
    public static final MultiFunction FRAME_PREDICATE = new MultiFunction(5);
    public static final MultiFunction DEFAULT_BUNDLE_CREATOR = new MultiFunction(6);
    public static final MultiFunction DEFAULT_EXTRACTORS_FACTORY = new MultiFunction(7);
    public static final MultiFunction CURSOR_MAPPER = new MultiFunction(8);
    public static final MultiFunction TARGET_SDK_EXTRACTOR = new MultiFunction(9);
    public static final MultiFunction JSON_PARSER = new MultiFunction(10);
    public static final MultiFunction BYTES_SERIALIZER = new MultiFunction(11);
    /**
     * Selects the branch inside apply, createExtractors and fromBundle; a kind with no case there
     * falls to the default branch, so for example kind 11 in apply serializes a MetricsMessage.
     */
    public final int kind;

    public MultiFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object parse(JsonReader jr) throws IOException {
        return EventEncoder.read(jr);
    }

    @Override
    public com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        return com.applovin.exoplayer2.e.b0_2.a(this, uri, map);
    }

    /**
     * Casts the argument to Context and returns the target SDK level as a decimal string, or an
     * empty string when there is no ApplicationInfo.
     */
    @Override
    public String extract(Object context) {
        ApplicationInfo applicationInfo = ((Context) context).getApplicationInfo();
        if (applicationInfo != null) {
            return String.valueOf(applicationInfo.targetSdkVersion);
        }
        return "";
    }

    @Override
    public com.applovin.exoplayer2.e.h_2[] createExtractors() {
        // Kind 4 uses one extractor set; any other kind, including 7, gets the other.
        switch (kind) {
            case 4:
                return com.applovin.exoplayer2.e.g.e_2.e();
            default:
                return com.applovin.exoplayer2.e.i.e_2.b();
        }
    }

    @Override
    public boolean evaluate(int s, int h, int w, int m, int l) {
        return com.applovin.exoplayer2.g.e.g_2.c(s, h, w, m, l);
    }

    @Override
    public com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        // Kinds 2 and 3 each use their own bundle reader; every other kind, such as 6, falls to
        // the default reader.
        switch (kind) {
            case 2:
                return am.b(bundle);
            case 3:
                return ba_2.b(bundle);
            default:
                return com.applovin.exoplayer2.m.b_2.b(bundle);
        }
    }

    @Override
    public void invoke(Object event, com.applovin.exoplayer2.l.m_2 report) {
        com.applovin.exoplayer2.a.a_2.i0((com.applovin.exoplayer2.a.b_2) event, report);
    }

    @Override
    public Object apply(Object param) {
        switch (kind) {
            case 0: {
                // The throwable is discarded and the stream ends empty, so an upstream error
                // becomes a normal completion.
                Throwable e = (Throwable) param;
                int counter = ImageRequest.tempCounter;
                return EmptyObservable.INSTANCE;
            }
            case 8: {
                Cursor cursor = (Cursor) param;
                Encoding encoding = EventStore.DEFAULT_ENCODING;
                List<TransportContext> events = new ArrayList<>();
                // Columns are read by position: 1 is the name, 2 the priority value and 3 the
                // Base64 extras, and column 0 is not read. moveToNext starts from before the first
                // row, so an empty cursor yields an empty list.
                while (cursor.moveToNext()) {
                    TransportContext.Builder builder = TransportContext.builder();
                    builder.setName(cursor.getString(1));
                    builder.setPriority(PriorityMapping.fromValue(cursor.getInt(2)));
                    String blob = cursor.getString(3);
                    // A null column leaves extras null instead of being decoded; flag 0 is
                    // Base64.DEFAULT.
                    byte[] extras = blob == null ? null : Base64.decode(blob, 0);
                    // The cast needs builder() to return a TransportContextImpl.Builder, or a
                    // ClassCastException is thrown; extras are then set on its field directly.
                    TransportContextImpl.Builder implBuilder = (TransportContextImpl.Builder) builder;
                    implBuilder.extras = extras;
                    events.add(implBuilder.build());
                }
                return events;
            }
            default: {
                MetricsMessage message = (MetricsMessage) param;
                Objects.requireNonNull(message);
                DataEncoder encoder = ProtoEncoders.ENCODER;
                Objects.requireNonNull(encoder);
                ByteArrayOutputStream os = new ByteArrayOutputStream();
                // An IOException from encoding is ignored, so whatever bytes were written before
                // it, possibly none, are returned.
                try {
                    encoder.encode(message, os);
                } catch (IOException e) {
                    // suppressed
                }
                return os.toByteArray();
            }
        }
    }
}
