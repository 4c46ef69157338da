/*
 * A singleton FieldEncoder whose class initializer builds one link from MessageType to
 * ClassChainLink(1). Its encode never returns normally.
 */
package camerax.support;

import encoding.FieldEncoder;
import shared.Helpers;

public final class TypeChainSpec1a implements FieldEncoder {
	public static final TypeChainSpec1a INSTANCE = new TypeChainSpec1a();

	static {
        Helpers.build(Helpers.link(MessageType.class, new ClassChainLink(1)));
    }

	@Override
	public void encode(Object value, Object context) {
		throw Helpers.failure(value);
	}
}
