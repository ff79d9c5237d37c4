package com.syteto.commonlib.eventbus

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Main-thread dispatcher; work launched on it runs on the UI thread.
 */
val UI: CoroutineDispatcher = Dispatchers.Main

/**
 * Same dispatcher as [UI], for callers that import it as a function.
 */
@JvmName("uiDispatcher")
fun getUI(): CoroutineDispatcher = UI

/**
 * Same dispatcher as [UI].
 */
val ui: CoroutineDispatcher
    get() = UI

/**
 * Coroutine event bus. Handlers are registered under a key (usually the caller's class name) per
 * event class and run on the dispatcher given at registration; unregister(key) drops all of a key's
 * handlers. A sticky event is kept per class and handed to later registerSticky calls.
 */
object EventBus {
    private class Handler<T>(val dispatcher: CoroutineDispatcher, val next: (T) -> Unit)

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default +
            CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() })

    /** key -> (event class -> handler) */
    private val handlers = ConcurrentHashMap<String, ConcurrentHashMap<Class<*>, Handler<*>>>()
    private val stickyEvents = ConcurrentHashMap<Class<*>, Any>()

    @JvmStatic
    fun <T : Any> register(key: String, dispatcher: CoroutineDispatcher = UI, clazz: Class<T>, next: (T) -> Unit) {
        handlers.getOrPut(key) { ConcurrentHashMap() }[clazz] = Handler(dispatcher, next)
    }

    inline fun <reified T : Any> register(key: String, dispatcher: CoroutineDispatcher = UI, noinline next: (T) -> Unit) {
        register(key, dispatcher, T::class.java, next)
    }

    /**
     * Registers, then delivers the kept sticky event of this class, if any, to this handler.
     */
    @JvmStatic
    fun <T : Any> registerSticky(key: String, dispatcher: CoroutineDispatcher = UI, clazz: Class<T>, next: (T) -> Unit) {
        register(key, dispatcher, clazz, next)
        val sticky = stickyEvents[clazz] ?: return
        deliver(key, clazz, sticky, 0L)
    }

    @JvmStatic
    @JvmOverloads
    fun post(event: Any, delayMillis: Long = 0L) {
        for ((key, byClass) in handlers) {
            if (byClass.containsKey(event.javaClass)) deliver(key, event.javaClass, event, delayMillis)
        }
    }

    /**
     * Keeps the event as its class's sticky event, then posts it.
     */
    @JvmStatic
    fun postSticky(event: Any) {
        stickyEvents[event.javaClass] = event
        post(event)
    }

    @JvmStatic
    fun unregister(key: String) {
        handlers.remove(key)
    }

    @Suppress("UNCHECKED_CAST")
    private fun deliver(key: String, clazz: Class<*>, event: Any, delayMillis: Long) {
        val handler = handlers[key]?.get(clazz) as Handler<Any>? ?: return
        scope.launch(handler.dispatcher) {
            if (delayMillis > 0) delay(delayMillis)
            // skipped when the key unregistered or re-registered in the meantime
            if (handlers[key]?.get(clazz) === handler) handler.next(event)
        }
    }
}
