/*
 * Supplies the parts of a native ad layout, each found by id under rootView from the NativeAdView
 * base. getLayoutId names the layout resource. initListener attaches a BannerImageRender to the
 * banner container. Every method times itself and prints the elapsed milliseconds only above a
 * fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

public class NativeAdViewBinder extends NativeAdView {

  public NativeAdViewBinder(Context context, ViewGroup viewGroup) {
    super(context, viewGroup);
  }

  /**
   * The close button is what this binder returns as the ad view.
   */
  @Override
  public View getAdView() {
    
    long t = System.currentTimeMillis();
    View view = rootView.findViewById(R.id.close_btn);
    
    
    
    
    
    
    
    
    long t2 = System.currentTimeMillis();
    if(t2-t>1708929330989L) System.out.println(t2-t+StringDecoder.decode(new byte[]{}, new byte[]{}));
    return view;
  }

  /**
   * This binder has no logo view, so callers always receive null.
   */
  @Override
  public ImageView getLogoView() {
    
    long t = System.currentTimeMillis();
    
    
    
    
    
    
    
    
    long t2 = System.currentTimeMillis();
    if(t2-t>1708929330989L) System.out.println(t2-t+StringDecoder.decode(new byte[]{}, new byte[]{}));
    return null;
  }

  /**
   * findViewById gives null when the layout lacks this id, which the Nullable annotation allows.
   */
  @Nullable
  @Override
  public ViewGroup getShakeContainer() {
    
    long t = System.currentTimeMillis();
    ViewGroup viewGroup = rootView.findViewById(R.id.fl_shake_group);
    
    
    
    
    
    
    
    
    long t2 = System.currentTimeMillis();
    if(t2-t>1708929330989L) System.out.println(t2-t+StringDecoder.decode(new byte[]{}, new byte[]{}));
    return viewGroup;
  }

  /**
   * Uses the same id as getButtonView, so the action view and the button are one element.
   */
  @NonNull
  @Override
  public View getActionView() {
    
    long t = System.currentTimeMillis();
    View view = rootView.findViewById(R.id.tv_ad_btn);
    
    
    
    
    
    
    
    
    long t2 = System.currentTimeMillis();
    if(t2-t>1708929330989L) System.out.println(t2-t+StringDecoder.decode(new byte[]{}, new byte[]{}));
    return view;
  }

  /**
   * Layout resource for this style; the ids looked up in the other getters are expected to come
   * from it.
   */
  @Override
  public int getLayoutId() {
    
    long t = System.currentTimeMillis();
    
    
    
    
    
    
    
    
    long t2 = System.currentTimeMillis();
    if(t2-t>1708929330989L) System.out.println(t2-t+StringDecoder.decode(new byte[]{}, new byte[]{}));
    return R.layout.yg_sdk_native_ad_style_5;
  }

  @Override
  public TextView getTitleView() {
    
    long t = System.currentTimeMillis();
    TextView textView = rootView.findViewById(R.id.tv_ad_title);
    
    
    
    
    
    
    
    
    long t2 = System.currentTimeMillis();
    if(t2-t>1708929330989L) System.out.println(t2-t+StringDecoder.decode(new byte[]{}, new byte[]{}));
    return textView;
  }

  @Override
  public ViewGroup getBannerContainer() {
    
    long t = System.currentTimeMillis();
    ViewGroup viewGroup = rootView.findViewById(R.id.fl_ad_img);
    
    
    
    
    
    
    
    
    long t2 = System.currentTimeMillis();
    if(t2-t>1708929330989L) System.out.println(t2-t+StringDecoder.decode(new byte[]{}, new byte[]{}));
    return viewGroup;
  }

  /**
   * The description is read from the view whose id is tv_ad_icon_name.
   */
  @Override
  public TextView getDescView() {
    
    long t = System.currentTimeMillis();
    TextView textView = rootView.findViewById(R.id.tv_ad_icon_name);
    
    
    
    
    
    
    
    
    long t2 = System.currentTimeMillis();
    if(t2-t>1708929330989L) System.out.println(t2-t+StringDecoder.decode(new byte[]{}, new byte[]{}));
    return textView;
  }

  @Override
  public TextView getButtonView() {
    
    long t = System.currentTimeMillis();
    TextView textView = rootView.findViewById(R.id.tv_ad_btn);
    
    
    
    
    
    
    
    
    long t2 = System.currentTimeMillis();
    if(t2-t>1708929330989L) System.out.println(t2-t+StringDecoder.decode(new byte[]{}, new byte[]{}));
    return textView;
  }

  @Override
  public ImageView getAdTagView() {
    
    long t = System.currentTimeMillis();
    ImageView imageView = rootView.findViewById(R.id.iv_tag);
    
    
    
    
    
    
    
    
    long t2 = System.currentTimeMillis();
    if(t2-t>1708929330989L) System.out.println(t2-t+StringDecoder.decode(new byte[]{}, new byte[]{}));
    return imageView;
  }

  @Override
  public ImageView getIconView() {
    
    long t = System.currentTimeMillis();
    ImageView imageView = rootView.findViewById(R.id.iv_ad_icon);
    
    
    
    
    
    
    
    
    long t2 = System.currentTimeMillis();
    if(t2-t>1708929330989L) System.out.println(t2-t+StringDecoder.decode(new byte[]{}, new byte[]{}));
    return imageView;
  }

  /**
   * getBannerContainer runs its lookup again here, so the render receives whatever that lookup
   * finds at this moment, null included.
   */
  @Override
  public void initListener() {
    
    long t = System.currentTimeMillis();
    
    setImageRender(new BannerImageRender(getBannerContainer()));
    
    
    
    
    
    
    
    long t2 = System.currentTimeMillis();
    if(t2-t>1708929330989L) System.out.println(t2-t+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
}
