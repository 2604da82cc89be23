/*
 * Declares an empty abstract base whose type parameter T is covariant.
 */
package datastore

abstract class TypedBase<out T>{

}
