package app.io;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * 序列化类型适配器工厂<br>
 */
public interface TypeAdapterFactory {
    /**
     * 为指定的类型创建类型适配器<br>
     *
     * @param context 序列化上下文
     * @param type    要适配的类型
     * @param <T>     泛型类型
     * @return 一个新的类型适配器实例
     */
    <T> TypeAdapter<T> create(Gson context, TypeToken<T> type);
}
