/*
 * A singleton FieldEncoder that builds a single MessageType link to ClassChainLink(1) at class
 * load. Calling encode always throws what Helpers.failure returns.
 */
package camerax.support;

import encoding.FieldEncoder;
import shared.Helpers;

public final class TypeChainSpec1b implements FieldEncoder {
	public static final TypeChainSpec1b INSTANCE = new TypeChainSpec1b();

	static {
        Helpers.build(Helpers.link(MessageType.class, new ClassChainLink(1)));
    }

	@Override
	public void encode(Object value, Object context) {
		throw Helpers.failure(value);
	}
}
