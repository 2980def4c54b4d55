package app.io;

import java.io.IOException;

import hc.a_2;
import hc.c_2;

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
    public abstract void write(c_2 out, T value) throws IOException;

    /**
     * 从JSON流中读取对象<br>
     *
     * @param in 读取器
     * @return T 读取到的对象
     */
    public abstract T read(a_2 in) throws IOException;
}
