/*
 * Declares the one method the protocol fn passes its three arguments to, returning whatever the
 * implementation returns.
 */
package spring.surf.webscript;

/**
 * The interface that defprotocol's gen-interface makes for the WebScript protocol. A reify or
 * deftype of WebScript implements it, and the protocol fn run calls it directly.
 */
public interface WebScript {
    Object run(Object in, Object out, Object model);
}
