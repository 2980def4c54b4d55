package app.io;

import com.google.gson.FieldAttributes;

/**
 * 文件名称: app.io.TypeAdapterFilter
 * 功能描述: 类型适配器过滤器<br>
 */
public interface TypeAdapterFilter {
    /**
     * 是否跳过处理该类
     *
     * @param clazz 目标类
     * @return 是否跳过处理
     */
    boolean shouldSkipClass(Class<?> clazz);

    /**
     * 是否跳过处理该字段
     *
     * @param field 目标字段
     * @return 是否跳过处理
     */
    boolean shouldSkipField(FieldAttributes field);
}
