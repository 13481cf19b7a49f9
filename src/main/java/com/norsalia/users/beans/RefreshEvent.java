/*
 * Carries no state; only its type distinguishes it from other objects.
 */
package com.norsalia.users.beans;

public class RefreshEvent {
}
