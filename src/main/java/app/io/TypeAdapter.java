package app.io;

import java.io.IOException;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

/**
 * 类型适配器<br>
 *
 * @param <T> 适配的类型
 */
public abstract class TypeAdapter<T> {
    /**
     * 将对象写入JSON流<br>
     *
     * @param out   写入器
     * @param value 需要写入的对象
     * @return void
     */
    public abstract void write(JsonWriter out, T value) throws IOException;

    /**
     * 从JSON流中读取对象<br>
     *
     * @param in 读取器
     * @return T 读取到的对象
     */
    public abstract T read(JsonReader in) throws IOException;

    /**
     * JSON has no NaN or infinite numbers: such a value is refused.
     */
    static void checkValidFloatingPoint(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            throw new IllegalArgumentException(value + " is not a valid double value as per JSON specification.");
        }
    }
}
