/*
 * Wraps another ResponseValidator and forwards each validate call to it with the same key and JSON
 * response, answering false when the delegate given to the constructor is null.
 */
package unnamed;

import org.json.JSONObject;

public class DelegatingJsonHandler implements ResponseValidator {

	private final ResponseValidator delegate;

	public DelegatingJsonHandler(ResponseValidator delegate) {
		this.delegate = delegate;
	}

	@Override
	public boolean validate(String key, JSONObject response) {
		long startTime = System.currentTimeMillis();
		boolean result = delegate != null && delegate.validate(key, response);
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1708929330416L) {
			System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}
}
