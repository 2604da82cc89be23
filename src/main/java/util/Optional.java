/*
 * Holds either one non-null value or nothing, with a null field meaning absence. The no-arg
 * constructor and absent() make an empty holder, of() rejects null, and fromNullable picks between
 * the two. get() throws NoSuchElementException when empty, so isAvailable() is the check to make
 * before calling it.
 */
package util;

import java.util.NoSuchElementException;

public final class Optional<T> {
    public final T value;

    public Optional(){
        value = null;
    }

    public Optional(T value){
        if(value == null){
            throw new NullPointerException("value for optional is empty.");
        }
        this.value = value;
    }

    public T get() {
        if(this.value == null){
            throw new NoSuchElementException("No value present");
        }
        return this.value;
    }

    public static <T> Optional<T> of(T value){
        return new Optional<T>(value);
    }

    public static <T> Optional<T> fromNullable(T value){
        if(value == null){
            return Optional.absent();
        }

        return Optional.of(value);
    }

    public static <T> Optional<T> absent(){
        return new Optional<T>();
    }
    public boolean isAvailable(){
        return this.value != null;
    }
}
