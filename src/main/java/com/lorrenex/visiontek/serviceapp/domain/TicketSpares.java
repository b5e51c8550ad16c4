/*
 * Declares an empty class with no fields or methods beyond those of Object.
 */
package com.lorrenex.visiontek.serviceapp.domain;

public class TicketSpares {
}
