/*
 * Empty model class passed into LanguageActivityViewModel's constructor.
 */
package com.valvolia.boya.main.activities

class LanguageActivityModel() {

}
