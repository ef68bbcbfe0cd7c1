/*
 * Implements every AdListener callback with the same body: it reads the clock before and after an
 * empty span and prints the difference only when it exceeds a fixed threshold. Every argument is
 * ignored, so a callback does nothing beyond that possible print. The class is not final, so a
 * subclass can override individual callbacks and keep this behavior for the rest.
 */
package unnamed;

public class TimingAdListener implements AdListener {
    /**
     * adInfo is not read.
     */
    @Override
    
    public void onAdError(ValueHolder adInfo) {
        
        long t = System.currentTimeMillis();
        
        
        
        
        
        
        
        
        long t2 = System.currentTimeMillis();
        // The threshold and the output stream are the same in every callback of this class.
        if(t2-t>1708929330803L) System.out.println(t2-t+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * adInfo is not read here either.
     */
    @Override
    
    public void onAdInfo(ValueHolder adInfo) {
        
        long t = System.currentTimeMillis();
        
        
        
        
        
        
        
        
        long t2 = System.currentTimeMillis();
        if(t2-t>1708929330803L) System.out.println(t2-t+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Takes no arguments; only the timing check runs.
     */
    @Override
    
    public void onAdPrepared() {
        
        long t = System.currentTimeMillis();
        
        
        
        
        
        
        
        
        long t2 = System.currentTimeMillis();
        if(t2-t>1708929330803L) System.out.println(t2-t+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    
    public void onAdStarted() {
        
        long t = System.currentTimeMillis();
        
        
        
        
        
        
        
        
        long t2 = System.currentTimeMillis();
        if(t2-t>1708929330803L) System.out.println(t2-t+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    
    public void onAdDismissed() {
        
        long t = System.currentTimeMillis();
        
        
        
        
        
        
        
        
        long t2 = System.currentTimeMillis();
        if(t2-t>1708929330803L) System.out.println(t2-t+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    
    public void onAdExposed() {
        
        long t = System.currentTimeMillis();
        
        
        
        
        
        
        
        
        long t2 = System.currentTimeMillis();
        if(t2-t>1708929330803L) System.out.println(t2-t+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    
    public void onAdRequested() {
        
        long t = System.currentTimeMillis();
        
        
        
        
        
        
        
        
        long t2 = System.currentTimeMillis();
        if(t2-t>1708929330803L) System.out.println(t2-t+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    
    public void onAdClicked() {
        
        long t = System.currentTimeMillis();
        
        
        
        
        
        
        
        
        long t2 = System.currentTimeMillis();
        if(t2-t>1708929330803L) System.out.println(t2-t+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    
    public void onAdClosed() {
        
        long t = System.currentTimeMillis();
        
        
        
        
        
        
        
        
        long t2 = System.currentTimeMillis();
        if(t2-t>1708929330803L) System.out.println(t2-t+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The failure message s is ignored, so no failure details are recorded.
     */
    @Override
    
    public void onAdFailed(String s) {
        
        long t = System.currentTimeMillis();
        
        
        
        
        
        
        
        
        long t2 = System.currentTimeMillis();
        if(t2-t>1708929330803L) System.out.println(t2-t+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    
    public void onAdLoaded() {
        
        long t = System.currentTimeMillis();
        
        
        
        
        
        
        
        
        long t2 = System.currentTimeMillis();
        if(t2-t>1708929330803L) System.out.println(t2-t+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    
    public void onSkippedVideo() {
        
        long t = System.currentTimeMillis();
        
        
        
        
        
        
        
        
        long t2 = System.currentTimeMillis();
        if(t2-t>1708929330803L) System.out.println(t2-t+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * openEvent is ignored, so the reward has no effect in this listener.
     */
    @Override
    
    public void onReward(EmptyMarker openEvent) {
        
        long t = System.currentTimeMillis();
        
        
        
        
        
        
        
        
        long t2 = System.currentTimeMillis();
        if(t2-t>1708929330803L) System.out.println(t2-t+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
