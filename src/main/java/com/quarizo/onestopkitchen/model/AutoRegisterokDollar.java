package com.quarizo.onestopkitchen.model;

/**
 * Body of customer/registerfromokdollar (Api.seltaTraRegistration).
 */
public class AutoRegisterokDollar {
}
