/*
 * Holds two variables, transaction and recognizedRevenueRate, the same names as the first two
 * slots of the recognized_revenue EngineDataClass but without recognizedRevenue, and exposes them
 * by name. indexOfName gives slot 0 or 1, get and put switch on it, getAllVars lists both names in
 * that order, and the signature declares both as INOUT. reset nulls both fields.
 */
package decisions.compensation.commissions.recognizedrevenue.recognized_revenue.generated.Recognized$0020revenue$0020rate;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.runtime.EngineSignature;
import com.ibm.rules.engine.runtime.InoutModifier;
import com.ibm.rules.engine.runtime.impl.AbstractEngineData;
import com.ibm.rules.engine.runtime.impl.EngineSignatureImpl;
import com.ibm.rules.engine.service.EngineServices;

import decisions.compensation.commissions.data.Transaction;

import java.util.ArrayList;

public class EngineData extends AbstractEngineData
{
	public static final EngineSignature __signature;
	
	/**
	 * The static block runs when the class loads, so the signature exists before any instance
	 * calls getSignature.
	 */
	static 
	{
		__signature = initSignature();

	}

	public EngineSignature getSignature() 
	{ 
		return(__signature);
	}
	
	// Rule variables
	public Transaction transaction = null;
	public Double recognizedRevenueRate = null;

	// Constructor(s)
	public EngineData(RunContext runContext, EngineServices engineServices)
	{
		super(runContext, engineServices);
	}

	/**
	 * For callers without a run context: it delegates to the main constructor with a null
	 * RunContext.
	 */
	public EngineData(EngineServices engineServices)
	{
		this((RunContext) null, engineServices);
	}

	// Index of a member variable by its name, -1 if unknown
	protected static int indexOfName(String name)
	{
		// The switch has no default, so result stays -1 for null and for every unmatched name;
		// e.g. "recognizedRevenue" also yields -1 here.
		int result = -1;
		if (name != null) 
		{
			switch (name) 
			{
				case "transaction":
					result = 0;
					break;
				case "recognizedRevenueRate":
					result = 1;
					break;
			}
		}
		return(result);
	}
	
	// Retrieve a member value using its name
	public Object get(String name)
	{
		Object result;
		switch (indexOfName(name)) {
			case 0: 
				result = transaction;
				break;
			case 1: 
				result = recognizedRevenueRate;
				break;
			default:
				result = wrongRulesetParameter(name);
				
		}
		return(result);
	}

	// Get all member variables
	public ArrayList<String> getAllVars()
	{
		// Capacity 2 fits the two names; getAllVars1 is static and appends to whatever list it is
		// given, so it can add these names to a list that already holds others.
		ArrayList<String> result = new ArrayList<String>(2);
		getAllVars1(result);
		return(result);
	}

	// Add all member variables 
	protected static void getAllVars1(ArrayList<String> vars)
	{
		vars.add("transaction");
		vars.add("recognizedRevenueRate");

	}

	public void update()
	{
	}

	public void reset()
	{
		transaction = null;
		recognizedRevenueRate = null;
		super.allowUpdate = true;
	}

	public void put(String name, Object value)
	{
		switch (indexOfName(name)) {
			case 0: 
				transaction = (Transaction) value;
				break;
			case 1: 
				recognizedRevenueRate = (Double) value;
				break;
			default:
				wrongRulesetParameter(name);
				
		}
	}

	// Signature initialization
	private static EngineSignature initSignature() 
	{
		// Array order, transaction then recognizedRevenueRate, matches the slots from indexOfName.
		EngineSignature.Parameter[] parameterArray = new EngineSignature.Parameter[] {
				new EngineSignatureImpl.ParameterImpl("transaction", "decisions.compensation.commissions.data.Transaction", InoutModifier.INOUT, (String) null, (String) null, 0), new EngineSignatureImpl.ParameterImpl("recognizedRevenueRate", "java.lang.Double", InoutModifier.INOUT, (String) null, (String) null, 0)};

		return(new EngineSignatureImpl(parameterArray));
	}	
}
