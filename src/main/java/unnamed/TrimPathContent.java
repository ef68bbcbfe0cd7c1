/*
 * Holds a trim path's start, end and offset animations, created from the ShapeTrimPath model and
 * registered with the owning layer so the layer advances them. It listens to all three and relays
 * every value change to the listeners added through addListener. Shape contents using the trim can
 * then react when any of the three values moves. Name, hidden flag and trim type are copied once
 * from the model.
 */
package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.layer.BaseLayer;

import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.ArrayList;
import java.util.List;

public class TrimPathContent implements NamedNode, BaseKeyframeAnimation.AnimationListener {
    private final BaseKeyframeAnimation<?, Float> endAnimation;
    private final boolean hidden;
    private final List<BaseKeyframeAnimation.AnimationListener> listeners = new ArrayList<>();
    private final String name;
    private final BaseKeyframeAnimation<?, Float> offsetAnimation;
    private final BaseKeyframeAnimation<?, Float> startAnimation;
    private final ShapeTrimPath.Type type;

    public TrimPathContent(BaseLayer baseLayer, ShapeTrimPath trimPath) {
        this.name = trimPath.getName();
        this.hidden = trimPath.isHidden();
        this.type = trimPath.getType();
        this.startAnimation = trimPath.getStart().createAnimation();
        this.endAnimation = trimPath.getEnd().createAnimation();
        this.offsetAnimation = trimPath.getOffset().createAnimation();
        // Adding the animations to the layer lets its progress updates reach them, and the
        // listener registrations below then forward their changes.
        baseLayer.addAnimation(this.startAnimation);
        baseLayer.addAnimation(this.endAnimation);
        baseLayer.addAnimation(this.offsetAnimation);
        this.startAnimation.addUpdateListener(this);
        this.endAnimation.addUpdateListener(this);
        this.offsetAnimation.addUpdateListener(this);
    }

    public BaseKeyframeAnimation<?, Float> getStartAnimation() {
        return this.startAnimation;
    }

    public ShapeTrimPath.Type getType() {
        return this.type;
    }

    public BaseKeyframeAnimation<?, Float> getEndAnimation() {
        return this.endAnimation;
    }

    public BaseKeyframeAnimation<?, Float> getOffsetAnimation() {
        return this.offsetAnimation;
    }

    /**
     * Left empty because this content takes nothing from the contents before or after it.
     */
    @Override
    public void resolveDependencies(List<NamedNode> list, List<NamedNode> list1) {
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void onValueChanged() {
        // The index loop calls listeners in the order they were added.
        for (int i = 0; i < this.listeners.size(); i++) {
            this.listeners.get(i).onValueChanged();
        }
    }

    public void addListener(BaseKeyframeAnimation.AnimationListener listener) {
        this.listeners.add(listener);
    }

    public boolean isHidden() {
        return this.hidden;
    }
}
