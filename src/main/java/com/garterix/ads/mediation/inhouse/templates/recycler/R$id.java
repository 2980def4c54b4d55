/*
 * Empty resource holder class in this package; it declares no members.
 */
package com.garterix.ads.mediation.inhouse.templates.recycler;

public final class R$id {
}
