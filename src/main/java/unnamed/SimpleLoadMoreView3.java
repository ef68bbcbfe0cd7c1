/*
 * Swaps in its own load-more layout and view ids over SimpleLoadMoreView2, and keeps copies of the
 * no-more-data and failure texts so that convert can write them into the row before the parent's
 * own binding runs.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syvetor.syhsdk.R;

public class SimpleLoadMoreView3 extends SimpleLoadMoreView2 {
    private String failText;
    private String noMoreDataText3;

    @Override
    public void setNoMoreDataText(String text) {
        // Both setters store the text here and still pass it on, so the parent keeps its own copy
        // as well.
        this.noMoreDataText3 = text;
        super.setNoMoreDataText(text);
    }

    @Override
    public void setFailPrompt(String failText) {
        this.failText = failText;
        super.setFailPrompt(failText);
    }

    @Override
    public int getLayoutId() {
        return R.layout.syh_content_cpu_view_simple_load_more2;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder) {
        // A null or empty text leaves the view's current text untouched.
        if(!TextUtils.isEmpty(noMoreDataText3)){
            baseViewHolder.setText(R.id.tv_no_more_data, noMoreDataText3);
        }
        if(!TextUtils.isEmpty(failText)){
            baseViewHolder.setText(R.id.tv_fail_prompt, failText + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        super.convert(baseViewHolder);
    }
}
