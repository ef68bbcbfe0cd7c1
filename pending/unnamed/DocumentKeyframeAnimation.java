package unnamed;

import com.airbnb.lottie.model.DocumentData;

import java.util.List;

public class DocumentKeyframeAnimation extends ValueList<DocumentData, DocumentData> {
    public DocumentKeyframeAnimation(List<Keyframe<DocumentData>> list) {
        super(list);
    }

    @Override
    public DocumentDataKeyframeAnimation getLoader() {
        return new DocumentDataKeyframeAnimation(this.values);
    }
}
