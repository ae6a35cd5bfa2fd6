/*
 * Holds no state or behaviour; it is only passed to EquipmentActivityViewModel's constructor.
 */
package com.valvolia.boya.main.activities

class EquipmentActivityModel {

}
