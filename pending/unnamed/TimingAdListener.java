package unnamed;

public class TimingAdListener implements AdListener {
    @Override
    
    public void onImpression(ValueHolder adInfo) {
        
        long t = System.currentTimeMillis();
        
        
        
        
        
        
        
        
        long t2 = System.currentTimeMillis();
        if(t2-t>1708929330803L) System.out.println(t2-t+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    
    public void onReward(ValueHolder adInfo) {
        
        long t = System.currentTimeMillis();
        
        
        
        
        
        
        
        
        long t2 = System.currentTimeMillis();
        if(t2-t>1708929330803L) System.out.println(t2-t+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    
    public void onAdShow() {
        
        long t = System.currentTimeMillis();
        
        
        
        
        
        
        
        
        long t2 = System.currentTimeMillis();
        if(t2-t>1708929330803L) System.out.println(t2-t+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    
    public void onAdPause() {
        
        long t = System.currentTimeMillis();
        
        
        
        
        
        
        
        
        long t2 = System.currentTimeMillis();
        if(t2-t>1708929330803L) System.out.println(t2-t+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    
    public void onAdResume() {
        
        long t = System.currentTimeMillis();
        
        
        
        
        
        
        
        
        long t2 = System.currentTimeMillis();
        if(t2-t>1708929330803L) System.out.println(t2-t+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    
    public void onAdComplete() {
        
        long t = System.currentTimeMillis();
        
        
        
        
        
        
        
        
        long t2 = System.currentTimeMillis();
        if(t2-t>1708929330803L) System.out.println(t2-t+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    
    public void onAdExpose() {
        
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

    @Override
    
    public void onEvent(EmptyMarker openEvent) {
        
        long t = System.currentTimeMillis();
        
        
        
        
        
        
        
        
        long t2 = System.currentTimeMillis();
        if(t2-t>1708929330803L) System.out.println(t2-t+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
