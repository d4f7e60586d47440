/*
 * Holds the three values a rule run reads and writes as public fields: a list of Tier objects, a
 * revenue and a quota. The static signature declares each of them as an INOUT parameter with its
 * type. get and put turn a name into a field through parameterIndex, and any other name goes to
 * wrongRulesetParameter. reset clears all three fields.
 */
package decisions.compensation.commissions.tieredcommissions.tiered_commissions.generated.Tiers;

import com.ibm.rules.engine.runtime.EngineSignature;
import com.ibm.rules.engine.runtime.InoutModifier;
import com.ibm.rules.engine.runtime.aggregate.Collect;
import com.ibm.rules.engine.runtime.impl.AbstractEngineData;
import com.ibm.rules.engine.runtime.impl.EngineSignatureImpl;
import com.ibm.rules.engine.service.EngineServices;

import decisions.compensation.commissions.data.Tier;

public  class EngineData extends AbstractEngineData{
   
 
   /**
    * Built once when the class loads and shared by every instance; getSignature returns this same
    * object.
    */
   public static final EngineSignature __signature = initSignature();
   public java.util.List<Tier> tiers = null;
   public Double revenue = null;
   public Double quota = null;

  

 
   public EngineSignature getSignature() {
      return __signature;
   } 
   public EngineData(com.ibm.decision.run.RunContext __runContext,  EngineServices __signature) {
      super(__runContext, __signature);
    
   }

   public EngineData(final EngineServices __signature) {
      this(null, __signature);
   }

    /**
     * Turns a parameter name into the switch key used by get and put: quota is 0, revenue is 1 and
     * tiers is 2; null or any other name gives -1, which both callers send to their default
     * branch.
     */
    protected static int parameterIndex(final java.lang.String var) {
       if (var == null) {
          return -1;
       }
      
       switch(var) {
       
             case "tiers": return 2;
          
             case "revenue": return 1;
           
             case "quota": return 0;
         
          default: return -1;
       }
    }

   @Override
    public java.lang.Object get(final java.lang.String var) {
       java.lang.Object value;
       switch (parameterIndex(var)) {
    		
            case 2: value = tiers;  break;
    		
            case 1: value = revenue;  break;
    		
            case 0: value = quota;  break;
    		
          // A null or unknown name, such as "bonus" giving -1, lands here, and whatever
          // wrongRulesetParameter returns is passed back.
          default: value = wrongRulesetParameter(var); break;
       }
       return value;
    }

	  public java.util.ArrayList<java.lang.String> getAllVars() {
       // Capacity 3 matches the three names that getAllVars0 appends, in the order tiers, revenue,
       // quota.
       java.util.ArrayList<java.lang.String> res = new java.util.ArrayList<java.lang.String>(3);
       getAllVars0(res);
       return res;
    }
	@Override  
    public void update() 
    {
               
        
    }


    
  
	 protected static void getAllVars0(final java.util.ArrayList<java.lang.String> result) {
        java.util.ArrayList<java.lang.String> res = result;
        res.add("tiers");
      res.add("revenue");
      res.add("quota");
   	}	
	
      public void reset() {
          revenue= null;
          quota= null;
          tiers=(java.util.List)null;
          allowUpdate = true;
      }



    public void put(final java.lang.String var, final java.lang.Object value) {
        switch (parameterIndex(var)) {
           // The casts are unchecked: a value of another type throws ClassCastException, while
           // null is stored as is, so put(name, null) clears that field.
           case 2: tiers=(java.util.List) value; break;
           case 1: revenue=(Double) value; break;
           case 0: quota=(Double) value; break;
            
            default: wrongRulesetParameter(var);
        }
    }


   private static EngineSignature initSignature() {
      EngineSignature.Parameter[] params = new EngineSignature.Parameter[3];
      
      params[0] = new EngineSignatureImpl.ParameterImpl("tiers", "java.util.List<decisions.compensation.commissions.data.Tier>", InoutModifier.INOUT, null, null, 0);
      
      params[1] = new EngineSignatureImpl.ParameterImpl("quota", "java.lang.Double", InoutModifier.INOUT, null, null, 0);
  
      params[2] = new EngineSignatureImpl.ParameterImpl("revenue", "java.lang.Double", InoutModifier.INOUT, null, null, 0);
	  
      EngineSignature res = new EngineSignatureImpl(params);
      return res;
   }

	/**
	 * Collector of Tier values; NodeInstanceImpl gives it a fresh Collect before each execution
	 * and copies its result into tiers afterwards.
	 */
	public Collect<Tier> __deciaAggregateVar;

	

}
