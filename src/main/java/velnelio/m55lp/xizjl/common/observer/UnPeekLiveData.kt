/*
 * A MutableLiveData that does not replay: an observer gets only the values set after it started
 * observing, never the one that was current when it subscribed (so an event is not handled twice
 * when a page comes back). clean() drops the held value.
 */
package velnelio.m55lp.xizjl.common.observer

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

open class UnPeekLiveData<T> : MutableLiveData<T>() {
    private var version = 0
    private val wrappers = HashMap<Observer<in T>, Observer<T>>()

    override fun setValue(value: T) {
        version++
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val start = version
        val wrapper = Observer<T> { value -> if (version > start) observer.onChanged(value) }
        wrappers[observer] = wrapper
        super.observe(owner, wrapper)
    }

    override fun observeForever(observer: Observer<in T>) {
        val start = version
        val wrapper = Observer<T> { value -> if (version > start) observer.onChanged(value) }
        wrappers[observer] = wrapper
        super.observeForever(wrapper)
    }

    override fun removeObserver(observer: Observer<in T>) {
        val wrapper = wrappers.remove(observer)
        @Suppress("UNCHECKED_CAST")
        super.removeObserver(wrapper ?: observer as Observer<T>)
    }

    fun clean() {
        @Suppress("UNCHECKED_CAST")
        super.setValue(null as T)
    }
}
