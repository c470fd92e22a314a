/*
 * Mutable pair of an event name and a payload of any type, readable and settable through public
 * fields or accessors.
 */
package l.z.a.m.model;

public class BaseEvent<T> {
    public String name;
    public T value;

    public BaseEvent(String s, T t) {
        this.name = s;
        this.value = t;
    }

    public T getValue() {
        return this.value;
    }

    public String getName() {
        return this.name;
    }

    public void setValue(T t) {
        this.value = t;
    }

    public void setName(String s) {
        this.name = s;
    }
}
