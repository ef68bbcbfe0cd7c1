/*
 * Load status holder: the state is idle 0, active 1 or finished 2, with optional data, kept by
 * ValueHolder3.
 */
package unnamed;

/*
 *  *加载状态*
 */
 public class LoadState extends ValueHolder3<Object>{
	public static final int STATE_IDLE = 0;
	public static final int STATE_FINISHED = 2;
	public static final int STATE_ACTIVE = 1;

	public LoadState(int state){
		super(state);
	}

	public LoadState(int state, Object data){
		super(state, data);
	}
}
