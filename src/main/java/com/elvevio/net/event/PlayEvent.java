/*
 * Empty class with no fields or methods, so only its type can carry meaning.
 */
package com.elvevio.net.event;

public class PlayEvent {
}
