/*
 * Draws a layer whose content is a shape group held inside one ContentGroup, and passes drawing,
 * key-path lookup and bounds to that group. Ad layer sets and value holders come from the
 * BaseLayer first. When the layer has none of its own, they fall back to the ParentContent given
 * at construction.
 */
package unnamed;

import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.animation.content.ContentGroup;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.content.ShapeGroup;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.Layer;

import java.util.Collections;
import java.util.List;

public class CompoundLayer extends BaseLayer {
    private final ContentGroup containerContent;
    private final ParentContent parentContent;

    public CompoundLayer(LottieDrawable lottieDrawable, Layer layerModel, ParentContent parentContent) {
        super(lottieDrawable, layerModel);
        this.parentContent = parentContent;
        // The group is named "__container", is not hidden and is built from the layer model's
        // Illii1() result.
        ShapeGroup group = new ShapeGroup("__container", layerModel.Illii1(), false);
        this.containerContent = new ContentGroup(lottieDrawable, this, group);
        // Resolved once here with empty lists, because the container has no sibling contents
        // before or after it.
        this.containerContent.resolveDependencies(Collections.emptyList(), Collections.emptyList());
    }

    @Override
    public void draw(@NonNull Canvas canvas, Matrix matrix, int parentAlpha) {
        this.containerContent.draw(canvas, matrix, parentAlpha);
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> keyPathElements, KeyPath currentPartialKeyPath) {
        this.containerContent.resolveKeyPath(keyPath, depth, keyPathElements, currentPartialKeyPath);
    }

    @Override
    @Nullable
    public AdLayerSet getAdLayerSet() {
        AdLayerSet set = super.getAdLayerSet();
        return set != null ? set : this.parentContent.getAdLayerSet();
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParentTransforms) {
        // The super call fills outBounds and sets boxMatrix for this layer. The container then
        // measures its own content with that matrix.
        super.getBounds(outBounds, parentMatrix, applyParentTransforms);
        this.containerContent.getBounds(outBounds, this.boxMatrix, applyParentTransforms);
    }

    @Override
    @Nullable
    public ValueHolder4 getValueHolder() {
        ValueHolder4 holder = super.getValueHolder();
        return holder != null ? holder : this.parentContent.getValueHolder();
    }
}
