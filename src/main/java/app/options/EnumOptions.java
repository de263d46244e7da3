/*
 * Exposes one shared EnumList of every OptionKind value, built at class load.
 */
package app.options;

import enums.EnumList;

import enumutil.EnumLists;

import model.OptionKind;

public abstract class EnumOptions {

    public static final EnumList options = EnumLists.of(OptionKind.values());

}
