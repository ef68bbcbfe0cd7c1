package unnamed;

public class StateHolder {
    private final AdConfig2 state;

    public StateHolder(AdConfig2 state) {
        this.state = state;
    }

    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        boolean _return = getState() != null && getState().details != null && getState().details.status == 1;
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        if (l > 1708929330901L) {
            String text = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l + text);
        }
        return _return;
    }

    public AdConfig2 getState() {
        long startTime = System.currentTimeMillis();
        AdConfig2 _return = state;
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        if (l > 1708929330901L) {
            String text = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l + text);
        }
        return _return;
    }
}
