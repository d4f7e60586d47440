/*
 * Builds this package's two rules once, when the class loads, into the static rulesArray: "Revenue
 * commissions" at index 0 and "Tiered commissions" at index 1. It also creates SEQEngine instances
 * that run them. Each definition instance indexes those shared rules by business name for getRule
 * and exposes them as a list for getRules. It also builds its own service handler. Array positions
 * matter, because SEQEngine picks rulesArray[0] and rulesArray[1] by a fixed
 * selectedProductionBranch, so reordering the slots changes which rule each engine method records
 * as fired.
 */
package decisions.compensation.commissions.salescommissions.sales_commissions.generated.Commisions$0020on$0020transactions;

import com.ibm.rules.engine.fastpath.runtime.FastRuleAction;
import com.ibm.rules.engine.fastpath.runtime.RuleImpl;
import com.ibm.rules.engine.ruledef.runtime.Rule;
import com.ibm.rules.engine.ruledef.runtime.impl.AbstractEngineDefinition;
import com.ibm.rules.engine.ruledef.runtime.impl.DefaultRuleGroupFactory;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngine;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineDefinition;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleGroupFactory;
import com.ibm.rules.engine.runtime.EngineSignature;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.engine.service.internal.EngineServiceHandler;
import com.ibm.rules.engine.service.internal.EngineServiceHandlerFactory;
import com.ibm.rules.engine.service.internal.EngineServiceRuntimeException;
import com.ibm.rules.engine.service.internal.EngineServicesImpl;
import com.ibm.rules.generated.decisions.compensation.commissions.salescommissions.sales_commissions.EngineServiceHandlerImpl;
import com.ibm.rules.generated.decisions.compensation.commissions.salescommissions.sales_commissions.RuleProperties;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SEQEngineDefinition extends AbstractEngineDefinition implements RuleEngineDefinition, EngineServiceHandlerFactory {
  
  
  private RuleGroupFactory _ruleGroupFactory;
  
  public RuleGroupFactory getRuleGroupFactory() {
    return _ruleGroupFactory;
  }
  public EngineSignature getSignature() {
    // The signature is a static field of EngineData, so every definition instance returns the same
    // one.
    return EngineData.__signature;
  }
  
  
  /**
   * Constructor
   */
  public SEQEngineDefinition(EngineService[] engineServices){
    super(true, engineServices);
    int idx = 0;
    // rulesArray is already filled here, because static initialization runs createRules before any
    // constructor. Rules go into the map under their business name, so a second rule with the same
    // name would replace the first.
    while (idx < rulesArray.length) {
      
      Rule rule = null;
      Rule<?> ruleAtIdx = rulesArray[idx];
      if(ruleAtIdx == null || ruleAtIdx instanceof Rule){
        rule = ruleAtIdx;
        rules.put(rule.getName(), rule);
      }
      ++idx;
    }
    _ruleGroupFactory = new DefaultRuleGroupFactory<Rule<?>>(rulesArray, this.getClass());
    // Arrays.asList returns a fixed-size view backed by rulesArray, not a separate copy of the
    // rules.
    rulesList = Arrays.asList(rulesArray);
    // serviceHandler is final, so it is assigned only here. Any failure in
    // initServicesInDefinition propagates out of the constructor as an
    // EngineServiceRuntimeException.
    serviceHandler = createServiceHandler(this);
  }
  
  /**
   * 
   * Creates the rule action of each rule
   * 
   */
  private static void createRuleActions0(Rule<RuleProperties>[] rules) {
    // SEQEngine later reads getRuleActions().get(0) of each rule and casts it to FastRuleAction,
    // so these actions must be built when the rules are. The last argument matches the rule's slot
    // in rulesArray.
    new FastRuleAction<RuleProperties>(rules[0], "", 0);
    new FastRuleAction<RuleProperties>(rules[1], "", 1);      
  }
  
  /**
   * Creates the rule engine using the given services
   */
  @Override
  public RuleEngine createEngine(EngineService[] engineServices){
    return new SEQEngine(this, engineServices);
  }
  
  /**
   * Creates the rule engine without any service
   */	
  public RuleEngine createEngine(){
    // Passes an empty array, so the engine starts with no services.
    return createEngine(new EngineService[0]);
  }

  /**
   * Get a rule from its name
   * 
   * @return an instance of rule if its name was found.
   */
  @Override
  public Rule getRule(String name) {
    // Lookup is by business name, for example "Revenue commissions", not by the execution name
    // "Revenue_commissions". It returns null when no rule has that name.
    return rules.get(name);
  }

//___________________ RULES __________________________
//_______________ RULES MANAGEMENT _________________

  /** Map of rules having the rule name as the key. */
  public Map<String, Rule> rules = new HashMap<String, Rule>();
//__________________ RULES.INSTANCE __________________

  /**
   * Array of rules
   */
  public static final RuleImpl<RuleProperties>[] rulesArray = createRules();

//__________________ LOADING __________________

  static RuleImpl<RuleProperties>[] createRules() {
    @SuppressWarnings("unchecked")
    RuleImpl<RuleProperties>[] rules = new RuleImpl[2];
      // Both slots must be filled before createRuleActions0 reads rules[0] and rules[1].
      createRules_0(rules);  
    createRuleActions0((Rule<RuleProperties>[]) rules);
    return rules;
  }
//______________________________________________ CREATE RULES _______________________________________________________

  /**
   * 
   * Creates rules that belongs to this engine
   * 
   */
  private static void createRules_0(RuleImpl<RuleProperties>[] rules) {

    // Properties
    RuleProperties properties;
    // Create the object that stores the properties of a rule.
    properties = new RuleProperties();
    properties.ilog$002erules$002ebusiness_name = "Revenue commissions";
    properties.ilog$002erules$002edt = "";
    properties.ilog$002erules$002epackage_name = "Commisions on transactions";
    properties.packageExecutionName = "";
    properties.ruleExecutionName = "Revenue_commissions";
    properties.ruleExecutionShortName = "Revenue_commissions";
    properties.status = "new";

    // Instance of the rule
    RuleImpl<RuleProperties> rule_1 = new RuleImpl<RuleProperties>("Revenue commissions", properties, "", 0, 0);
    // The last constructor argument, 0, equals this slot. rule_Revenue$0020commissions in
    // SEQEngine selects the same slot.
    rules[0] = rule_1;
    // Properties
    // Create the object that stores the properties of a rule.
    properties = new RuleProperties();
    properties.ilog$002erules$002ebusiness_name = "Tiered commissions";
    properties.ilog$002erules$002edt = "";
    properties.ilog$002erules$002epackage_name = "Commisions on transactions";
    properties.packageExecutionName = "";
    properties.ruleExecutionName = "Tiered_commissions";
    properties.ruleExecutionShortName = "Tiered_commissions";
    properties.status = "new";

    // Instance of the rule
    RuleImpl<RuleProperties> rule_2 = new RuleImpl<RuleProperties>("Tiered commissions", properties, "", 0, 1);
    // Slot 1 is the one rule_Tiered$0020commissions selects.
    rules[1] = rule_2;

  }
  
  @Override
  public EngineServiceHandler createServiceHandler(EngineServicesImpl engineServices) {
    try {
      EngineServiceHandlerImpl.initServicesInDefinition(engineServices, this);
      return new EngineServiceHandlerImpl(engineServices);
    } catch (EngineServiceRuntimeException tmpEx) {
      throw tmpEx;
    } catch (Exception ex) {
      throw new EngineServiceRuntimeException("Impossible to create engine services: ", ex);
    }
  }
  public final EngineServiceHandler serviceHandler;
  
  private List<Rule> rulesList;
  
  /**
   * @return the rule list
   */
  public List<Rule> getRules() {
    return rulesList;
  }
}
