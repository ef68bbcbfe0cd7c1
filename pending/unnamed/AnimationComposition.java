/*
 * Holds a parsed animation's layers, precomposition layers, images, glyphs, fonts, markers, bounds
 * and frame range, and turns frame numbers into durations and progress fractions. All of that
 * state is set in one call to initialize. The getters return the stored collections themselves, so
 * initialize must run before any getter or lookup that dereferences them. Warnings are tracked two
 * ways: addWarning logs each message and keeps distinct texts in a set, while
 * incrementWarningCount adds to a separate counter. The nested factory wraps CompositionLoader
 * calls and either returns the loaded value directly or hands it to a callback through a
 * cancellable listener.
 */
package unnamed;

import com.airbnb.lottie.model.FontCharacter;
import com.airbnb.lottie.PerformanceTracker;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.annotation.RestrictTo;
import androidx.annotation.WorkerThread;
import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

import com.airbnb.lottie.model.layer.Layer;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holds the layers, assets, markers and timing of an animation.
 * The deprecated loaders are in {@link CompositionFactory}.
 */
public class AnimationComposition
{
    private final PerformanceTracker performanceTracker       = new PerformanceTracker();
    /**
     * A set, so a repeated warning text is stored once even though addWarning logs every call.
     */
    private final HashSet<String>    loggedWarnings           = new HashSet<>();
    private List<Layer>               layers;
    private Map<String, List<Layer>>  precomps;
    private Map<String, ImageInfo>    images;
    private SparseArrayCompat<FontCharacter> glyphMap;
    private Map<String, FontSpec>          fonts;
    /**
     * Counted separately from loggedWarnings; only incrementWarningCount changes it, and
     * addWarning leaves it alone.
     */
    private                 int warningCount  = 0;
    /**
     * Keyed by layer id for getLayerForId; an id with no entry gives null.
     */
    private LongSparseArray<Layer> layerMap;
    private List<Marker2> markers;
    private Rect        bounds;
    /**
     * Frame numbers, not times; duration and progress are both derived from endFrame minus
     * startFrame.
     */
    private float       startFrame;
    private float       endFrame;
    private float       frameRate;
    /**
     * Only stored and returned here; nothing else in this class reads it.
     */
    private boolean     prepared;

    public List<Layer> getLayers()
    {
        return layers;
    }

    /**
     * Passes startFrame, endFrame and f straight to PathUtils2.lerpFloat; getProgress does the
     * reverse mapping from a frame to a fraction.
     */
    public float lerpFrame(float f)
    {
        return PathUtils2.lerpFloat(startFrame, endFrame, f);
    }

    public Map<String, FontSpec> getFonts()
    {
        return fonts;
    }

    /**
     * Returns null when no precomposition has this id; precomps must already be set by initialize.
     */
    @Nullable
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public List<Layer> getPrecompLayers(String precompId)
    {
        return precomps.get(precompId);
    }

    public PerformanceTracker getPerformanceTracker()
    {
        return performanceTracker;
    }

    /**
     * Stores each argument by reference with no copying, so later changes to these collections
     * show through every getter.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void initialize(Rect bounds, float startFrame, float endFrame, float frameRate, List<Layer> layers, LongSparseArray<Layer> layerMap, Map<String, List<Layer>> precomps, Map<String, ImageInfo> images, SparseArrayCompat<FontCharacter> glyphMap, Map<String, FontSpec> fonts, List<Marker2> markers)
    {
        this.bounds = bounds;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.frameRate = frameRate;
        this.layers = layers;
        this.layerMap = layerMap;
        this.precomps = precomps;
        this.images = images;
        this.glyphMap = glyphMap;
        this.fonts = fonts;
        this.markers = markers;

    }

    /**
     * Frames per second of the composition.
     */
    public float  getFrameRate()
    {
        return frameRate;
    }

    /**
     * The bounds for the animation.
     */
    public Rect  getBounds()
    {
        return bounds;
    }

    /**
     * The cast to long drops the fractional milliseconds: 100 frames at 30 fps gives 3333.33,
     * which is returned as 3333. A frameRate of zero makes the quotient infinite or NaN, which the
     * cast turns into Long.MAX_VALUE or 0.
     */
    public float  getDurationMs()
    {
        return (long) (getDurationFrames() / frameRate * 1000);
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public int  getWarningCount()
    {
        return warningCount;
    }

    public float  getStartFrame()
    {
        return startFrame;
    }

    /**
     * A linear scan in list order, so the first marker that matches wins, and null means none
     * matched. Throws if initialize has not supplied markers.
     */
    @Nullable public Marker2  findMarker(String markerName)
    {
        int size = markers.size();
        for (int i = 0; i < size; i++)
        {
            Marker2 marker = markers.get(i);
            if (marker.matches(markerName))
            {
                return marker;
            }
        }
        return null;
    }

    public void setPerformanceTrackingEnabled(boolean enabled)
    {
        performanceTracker.setEnabled(enabled);
    }

    public Map<String, ImageInfo>  getImages()
    {
        return images;
    }

    /**
     * Assumes initialize has set images; a null map throws rather than returning false.
     */
    public boolean  hasImages()
    {
        return !images.isEmpty();
    }

    /**
     * The message is logged on every call, but the set keeps duplicate texts only once.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void addWarning(String warning)
    {
        Logger2.warn(warning);
        loggedWarnings.add(warning);
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void incrementWarningCount(int count)
    {
        warningCount += count;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public Layer getLayerForId(long id)
    {
        return layerMap.get(id);
    }

    public float  getEndFrame()
    {
        return endFrame;
    }

    /**
     * With start 10 and end 110, frame 60 gives (60 - 10) / 100 = 0.5. Frames outside the range
     * give values below 0 or above 1, and equal start and end frames divide by zero, giving NaN or
     * infinity.
     */
    public float  getProgress(float f)
    {
        return  (f - startFrame)/ (endFrame - startFrame);
    }

    public SparseArrayCompat<FontCharacter>  getCharacters()
    {
        return glyphMap;
    }

    public float  getDurationFrames()
    {
        return endFrame - startFrame;
    }

    /**
     * Copies the set into a new list, so the caller can change the result without touching
     * loggedWarnings; the order follows HashSet iteration and is not insertion order.
     */
    public ArrayList<String> getWarnings()
    {
        String[] output = new String[loggedWarnings.size()];
        loggedWarnings.toArray(output);
        return new ArrayList<>(Arrays.asList(output));
    }

    public List<Marker2> getMarkers()
    {
        return markers;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public boolean isPrepared()
    {
        return prepared;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void setPrepared(boolean prepared)
    {
        this.prepared = prepared;
    }

    /**
     * Each layer formats itself with a tab prefix; layers must be non-null.
     */
    @NonNull @Override public String toString()
    {
        StringBuilder sb = new StringBuilder("LottieComposition:\n");
        for (Layer layer : layers)
        {
            sb.append(layer.toString("\t"));
        }
        return sb.toString();
    }

    /**
     * Static helpers that load through CompositionLoader, in synchronous and callback forms.
     */
    @Deprecated
    public static class CompositionFactory
    {
        /**
         * Private, so the class is used only through its static methods.
         */
        private CompositionFactory()
        {
        }

        /**
         * Blocks until the load result is available and returns its value, which the annotation
         * allows to be null.
         */
        @Deprecated
        @Nullable
        @WorkerThread
        public static AnimationComposition fromInputStreamSync(InputStream stream)
        {
            return CompositionLoader.loadInputStream(stream, null).getValue();
        }

        /**
         * The callback is wrapped so the returned Cancellable can suppress delivery; cancelling
         * does not stop the load itself.
         */
        @Deprecated
        public static Cancellable fromInputStreamAsync(
                InputStream stream, CompositionCallback listener)
        {
            CompositionLoadListener loadListener = new CompositionLoadListener(listener);
            CompositionLoader.loadInputStreamTask(stream, null).addListener(loadListener);
            return loadListener;
        }

        /**
         * Auto-closes the input stream.
         */
        @Deprecated
        @Nullable
        @WorkerThread
        public static AnimationComposition fromInputStreamAutoClose(
                InputStream stream, boolean autoclose)
        {
            // The flag only triggers a warning; the load call below is the same whether it is true
            // or false.
            if (autoclose)
            {
                Logger2.warn("Lottie now auto-closes input stream!");
            }
            return CompositionLoader.loadInputStream(stream, null).getValue();
        }

        @Deprecated
        @Nullable
        @WorkerThread
        public static AnimationComposition fromJsonReaderSync(JsonReader reader)
        {
            return CompositionLoader.loadJsonReader(reader, null).getValue();
        }

        @Deprecated
        public static Cancellable fromJsonReaderAsync(JsonReader reader, CompositionCallback listener)
        {
            CompositionLoadListener loadListener = new CompositionLoadListener(listener);
            CompositionLoader.loadJsonReaderTask(reader, null).addListener(loadListener);
            return loadListener;
        }

        @Deprecated
        @Nullable
        @WorkerThread
        public static AnimationComposition fromJsonStringSync(String json)
        {
            return CompositionLoader.loadJsonString(json, null).getValue();
        }

        @Deprecated
        public static Cancellable fromJsonAsync(String json, CompositionCallback listener)
        {
            CompositionLoadListener loadListener = new CompositionLoadListener(listener);
            CompositionLoader.loadJson(json, null).addListener(loadListener);
            return loadListener;
        }

        @Deprecated
        @Nullable
        @WorkerThread
        public static AnimationComposition fromAssetSync(Context context, String fileName)
        {
            return CompositionLoader.loadAsset(context, fileName).getValue();
        }

        @Deprecated
        public static Cancellable fromAssetAsync(Context context,
                String fileName, CompositionCallback listener)
        {
            CompositionLoadListener loadListener = new CompositionLoadListener(listener);
            CompositionLoader.loadAssetTask(context, fileName).addListener(loadListener);
            return loadListener;
        }

        @Deprecated
        public static Cancellable fromRawResAsync(Context context, @RawRes int resId, CompositionCallback listener)
        {
            CompositionLoadListener loadListener = new CompositionLoadListener(listener);
            CompositionLoader.loadRaw(context, resId).addListener(loadListener);
            return loadListener;
        }

        /**
         * Parse a {@link JSONObject} into a composition.
         */
        @Deprecated
        @Nullable
        @WorkerThread
        public static AnimationComposition fromJsonObjectSync(Resources res, JSONObject json)
        {
            // res is not used; only the JSON object reaches the loader.
            return CompositionLoader.loadJsonObject(json, null).getValue();
        }

        /**
         * Acts as both the loader's value callback and the caller's cancel handle, forwarding a
         * composition to the wrapped callback unless cancelled.
         */
        public static final class CompositionLoadListener
                implements ValueCallback4<AnimationComposition>, Cancellable
        {
            private final CompositionCallback listener;
            private       boolean                     cancelled = false;

            private CompositionLoadListener(CompositionCallback listener)
            {
                this.listener = listener;
            }

            @Override
            public void accept(AnimationComposition composition)
            {
                // After cancel, a composition that arrives later is dropped and the wrapped
                // listener is never called.
                if (cancelled)
                {
                    return;
                }
                listener.onCompositionLoaded(composition);
            }

            @Override
            public void cancel()
            {
                cancelled = true;
            }
        }
    }
}
