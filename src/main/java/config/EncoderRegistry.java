package config;

import encoding.ObjectFieldEncoder;

/**
 * Firebase's EncoderConfig: where encoders are registered by class.
 */
public interface EncoderRegistry<T extends EncoderRegistry<T>> {
    EncoderRegistry<T> registerObjectEncoder(Class<?> type, ObjectFieldEncoder<?> encoder);
}
