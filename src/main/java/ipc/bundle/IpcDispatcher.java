/*
 * Decodes an IPC Intent into one value. The Intent names an extractor class and carries a Bundle.
 * The dispatcher looks that name up in a map of extractors, creates and caches one by reflection
 * when the name is missing, then lets the extractor read the Bundle. The eight built-in extractors
 * are registered at construction under their fully qualified class names. Each failure case
 * returns null: a null intent, a missing name or bundle, an unknown or non-extractor class, or an
 * extractor that throws.
 */
package ipc.bundle;

import android.content.Intent;
import android.os.Bundle;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Ipc 消息分拣器
 * class name < - >  BundleExtractor
 * */
public final class IpcDispatcher
{
    /**
     * The holder idiom creates INSTANCE only when InstanceHolder is first accessed.
     */
    public static final class InstanceHolder
    {
        public static final IpcDispatcher INSTANCE = new IpcDispatcher();
    }

    public final HashMap<String, BundleExtractor> processors;

    public IpcDispatcher()
    {
        //注册默认支持的参数类型
        List<BundleExtractor> defaultExtractors = new LinkedList<>(Arrays.asList(
                new StringExtractor(),
                new IntExtractor(),
                new BooleanExtractor(),
                new DoubleExtractor(),
                new FloatExtractor(),
                new LongExtractor(),
                new SerializableExtractor(),
                new ParcelableExtractor()
        ));
        processors = new HashMap<>();

        for(BundleExtractor extractor: defaultExtractors)
        {
            Class puClass =  extractor.getClass();
            // The key is the fully qualified name, such as "ipc.bundle.IntExtractor", which is the
            // same form dispatch looks up and passes to Class.forName.
            String name = puClass.getName();
            processors.put(name, extractor);
        }
    }

    /**
     * 解析IPC接收到的信息<br/>
     * 参数提取器在map中不存在，会通过反射创建一个
     * !!!如果多次解析，这里复用比较好，因为参数提取器已经缓存了
     * */
    public final Object dispatch(Intent intent)
    {
        if(intent == null)
            return null;

        //获取Bundle 参数解析器类名数据
        String processorName = intent.getStringExtra("leb_ipc_processor_name");
        Bundle extra = intent.getBundleExtra("leb_ipc_bundle");

        if(processorName == null || processorName.length() == 0 || extra == null)
            return null;

        // 如果不存在就为Map添加对应的BundleExtractor对象
        if(!processors.containsKey(processorName))
        {
            try
            {
                // Passing false loads the class without running its static initializers, so they
                // do not run before the type check.
                Class clazz = Class.forName(processorName, false, IpcDispatcher.class.getClassLoader());
                // Only instantiate classes that really are extractors.
                if(BundleExtractor.class.isAssignableFrom(clazz))
                {
                    // This needs an accessible no-arg constructor. On failure the exception is
                    // printed and the name stays unmapped, so the lookup below returns null. A
                    // class that is not an extractor is not cached either, so each later dispatch
                    // with that name repeats the reflection.
                    BundleExtractor dynamicProcessor = (BundleExtractor)clazz.newInstance();
                    processors.put(processorName, dynamicProcessor);
                }
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        BundleExtractor processor = processors.get(processorName);
        if(null ==  processor)
            return null;
        else
        {
            Object out = null;
            try {
                // An exception thrown by the extractor is printed and gives null, the same result
                // as a missing extractor.
                out = processor.extract(extra);
            }catch (Exception e)
            {
                e.printStackTrace();
            }
            return out;
        }
    }
}
